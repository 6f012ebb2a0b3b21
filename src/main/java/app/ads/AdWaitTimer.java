package app.ads;

/**
 * The home banner's wait; its flag is set through the ActionHandler BannerAdState notifies.
 */
public final class AdWaitTimer extends WaitTimer<p5.h_2> {
    public AdWaitTimer(long millis, TimerFlag flag, AdPosition position, AdPositionCallback<p5.h_2> callback) {
        super(millis, position, callback, () -> flag.initialized,
                () -> AdCache.getInstance().getBannerAd(position.adUnitId),
                ad -> ad.setAdListener(new AdPositionBannerListener(position, ad, callback)));
    }
}
