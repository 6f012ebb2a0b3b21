package app.ads;

/**
 * The picture tap's wait for an interstitial; its flag is set by the TransportTask the load
 * reports to.
 */
public final class InterstitialWaitTimer extends WaitTimer<y5.a_2> {
    public InterstitialWaitTimer(long millis, InterstitialFlag flag, AdPosition position, AdPositionCallback<y5.a_2> callback) {
        super(millis, position, callback, () -> flag.available,
                () -> AdCache.getInstance().getInterstitialAd(position.adUnitId),
                ad -> ad.b(new InterstitialCallback(position, ad, callback)));
    }
}
