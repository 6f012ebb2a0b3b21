// Stand-in for Google Mobile Ads' ad manager: m0 loads an app open ad and answers through the
// wf callback on the main looper.
package q6;

import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class cm {
    public final String adUnitId;
    public wf callback;

    public cm(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void v3(xk orientation) {
    }

    public void Z3(wf callback) {
        this.callback = callback;
    }

    public void m0(Object request) {
        wf listener = callback;
        f0_2.answer(adUnitId, () -> listener.a.onAdLoaded(new AppOpenAd(adUnitId)), listener.a::onAdFailedToLoad);
    }
}
