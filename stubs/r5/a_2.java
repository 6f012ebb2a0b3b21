// Stand-in for Google Mobile Ads' AppOpenAd: a sets the FullScreenContentCallback, b shows it.
// a_3 is its load callback (b loaded, a failed); loads go through q6.cm.
package r5;

import android.app.Activity;

import com.google.android.gms.internal.ads.f0_2;

public class a_2 {
    public final String adUnitId;
    public p5.j_2 callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(p5.j_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        f0_2.show(callback, null);
    }

    public abstract static class a_3 {
        public void b(Object ad) {
        }

        public void a(p5.k_2 error) {
        }
    }
}
