package app.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Content callback of a shown app open ad; counts showOpenAdCount.
 */
public final class OpenAdCallback extends FullScreenAdCallback<AppOpenAd> {
    public OpenAdCallback(AdPosition position, AppOpenAd ad, AdPositionCallback<AppOpenAd> callback) {
        super(position, ad, callback, "OpenAd");
    }
}
