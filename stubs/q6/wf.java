// Stand-in for Google Mobile Ads' app open load callback wrapper.
package q6;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class wf {
    public final AppOpenAd.AppOpenAdLoadCallback a;
    public final String adUnitId;

    public wf(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.a = callback;
        this.adUnitId = adUnitId;
    }
}
