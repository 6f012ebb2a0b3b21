// Stand-in for Google Mobile Ads' client API holder; b is the ad manager client.
package q6;

public final class il {
    public static final il f = new il();
    public final gl b = new gl();
}
