// Stand-in for Google Mobile Ads' NativeAd: a destroys it; b_3 is the loaded listener. It keeps
// the AdListener it was loaded with, which NativeAdView reports impression and click to.
package c6;

public class c_2 {
    public final String adUnitId;
    public final p5.b_2 listener;
    public boolean destroyed;

    public c_2(String adUnitId, p5.b_2 listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void a() {
        destroyed = true;
    }

    public interface b_3 {
        void a(c_2 ad);
    }
}
