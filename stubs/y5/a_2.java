// Stand-in for Google Mobile Ads' InterstitialAd: a loads (answers through y5.b_2 on the main
// looper), b sets the FullScreenContentCallback, d shows it.
package y5;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.f0_2;

public class a_2 {
    public final String adUnitId;
    public p5.j_2 callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, p5.e_2 request, b_2 loadCallback) {
        f0_2.answer(adUnitId, () -> loadCallback.onLoaded(new a_2(adUnitId)), loadCallback::onLoadFailed);
    }

    public void b(p5.j_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        f0_2.show(callback, null);
    }
}
