/*
 * Appends a position's bracketed text and an event suffix to the buffer, e.g.
 * [home--id1]+++onAdLoaded.
 */
package app.ads;

public final class AdLogUtil {

    public static String buildLogMessage(StringBuilder buffer, AdPosition position, String text) {
        buffer.append(position);
        buffer.append(text);
        return buffer.toString();
    }
}
