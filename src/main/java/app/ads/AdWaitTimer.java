package app.ads;

import com.google.android.gms.ads.AdView;

/**
 * The home banner's wait; its flag is set through the ActionHandler BannerAdState notifies.
 */
public final class AdWaitTimer extends WaitTimer<AdView> {
    public AdWaitTimer(long millis, TimerFlag flag, AdPosition position, AdPositionCallback<AdView> callback) {
        super(millis, position, callback, () -> flag.initialized,
                () -> AdCache.getInstance().getBannerAd(position.adUnitId),
                ad -> ad.setAdListener(new AdPositionBannerListener(position, ad, callback)));
    }
}
