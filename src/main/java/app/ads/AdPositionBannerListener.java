package app.ads;

import androidx.annotation.NonNull;

import app.log.Logger;

public final class AdPositionBannerListener extends p5.b_2 {

    public final AdPosition position;

    public final p5.h_2 ad;
    public final AdPositionCallback<p5.h_2> callback;

    public AdPositionBannerListener(AdPosition position, p5.h_2 ad,
                                    AdPositionCallback<p5.h_2> callback) {
        this.position = position;
        this.ad = ad;
        this.callback = callback;
    }

    /**
     * Load and failure only log; this listener never calls the callback's onLoad or onFail.
     */
    @Override
    public void e() {
        Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++onAdLoaded"));
    }

    @Override
    public void c(@NonNull p5.k_2 adError) {
        Logger.log(
            AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++onAdFailedToLoad")
        );
    }

    @Override
    public void d() {
        Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++onAdImpression"));

        // An impression sets consentGiven on the gate and empties this ID's banner cache, so
        // getBannerAd returns null for the ID until a new load.
        LoadingGate.getInstance()
            .consentGiven = true;

        AdCache.INSTANCE.getInstance()
            .removeAd(position.adUnitId, ad);

        callback.onImpression(position, ad);
    }

    @Override
    public void g() {
        Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++onAdOpened"));
    }

    @Override
    public void q() {
        Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++onAdClicked"));

        // Cache and click limiter are updated before the callback runs, so the callback already
        // sees the new state.
        AdCache.INSTANCE.getInstance()
            .removeAd(position.adUnitId, ad);

        AdLimiter.EMPTY.getInstance()
            .recordClick(position.adUnitId);

        callback.onClick(position);
    }

    @Override
    public void b() {
        Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++onAdClosed"));
    }

}
