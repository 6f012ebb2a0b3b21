package app.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The splash's wait for an app open ad; its flag is set by the TransportTask the load reports to.
 */
public final class OpenWaitTimer extends WaitTimer<AppOpenAd> {
    public OpenWaitTimer(long millis, OpenAdFlag flag, AdPosition position, AdPositionCallback<AppOpenAd> callback) {
        super(millis, position, callback, () -> flag.available,
                () -> AdCache.getInstance().getOpenAd(position.adUnitId),
                ad -> ad.setFullScreenContentCallback(new OpenAdCallback(position, ad, callback)));
    }
}
