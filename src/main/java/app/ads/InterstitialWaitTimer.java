package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The picture tap's wait for an interstitial; its flag is set by the TransportTask the load
 * reports to.
 */
public final class InterstitialWaitTimer extends WaitTimer<InterstitialAd> {
    public InterstitialWaitTimer(long millis, InterstitialFlag flag, AdPosition position, AdPositionCallback<InterstitialAd> callback) {
        super(millis, position, callback, () -> flag.available,
                () -> AdCache.getInstance().getInterstitialAd(position.adUnitId),
                ad -> ad.setFullScreenContentCallback(new InterstitialCallback(position, ad, callback)));
    }
}
