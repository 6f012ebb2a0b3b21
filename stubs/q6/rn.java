// Stand-in for Google Mobile Ads' AdRequest internals.
package q6;

public final class rn {
    public rn(qn builder) {
    }
}
