// Stand-in for Google Mobile Ads' app open load callback wrapper.
package q6;

public final class wf {
    public final r5.a_2.a_3 a;
    public final String adUnitId;

    public wf(r5.a_2.a_3 callback, String adUnitId) {
        this.a = callback;
        this.adUnitId = adUnitId;
    }
}
