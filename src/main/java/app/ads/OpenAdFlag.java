package app.ads;

/**
 * Shared by one app open wait timer and its TransportTask: set when the load has ended.
 */
public final class OpenAdFlag {
    public boolean available;
}
