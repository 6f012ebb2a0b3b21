// Stand-in for Google Mobile Ads' AdSizeParcel; u() is the app open size.
package q6;

public final class sk {
    public static sk u() {
        return new sk();
    }
}
