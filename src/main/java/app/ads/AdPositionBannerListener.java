/*
 * Banner AdListener bound to one AdPosition, one AdView and a caller's callback. Every event is
 * logged with the position prefix. Impression and click also remove the view from AdCache under
 * the position's ad unit ID and then forward to the callback, and a click is also counted by
 * AdLimiter. Load, failure, open and close only log, so the callback's onLoad and onFail are never
 * called from here.
 */
package app.ads;

import androidx.annotation.NonNull;

import app.log.Logger;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class AdPositionBannerListener extends AdListener {

    public final AdPosition position;

    public final AdView ad;
    public final AdPositionCallback<AdView> callback;

    public AdPositionBannerListener(AdPosition position, AdView ad,
                                    AdPositionCallback<AdView> callback) {
        this.position = position;
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded() {
        Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++onAdLoaded"));
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        Logger.log(
            AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++onAdFailedToLoad")
        );
    }

    @Override
    public void onAdImpression() {
        Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++onAdImpression"));

        // Sets consentGiven on the shared gate before the cache removal and the callback, so the
        // callback already sees it set.
        LoadingGate.getInstance()
            .consentGiven = true;

        // For an AdView, removeAd empties the whole banner list for this ID.
        AdCache.getInstance()
            .removeAd(position.adUnitId, ad);

        callback.onImpression(position, ad);
    }

    @Override
    public void onAdOpened() {
        Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++onAdOpened"));
    }

    @Override
    public void onAdClicked() {
        Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++onAdClicked"));

        AdCache.getInstance()
            .removeAd(position.adUnitId, ad);

        AdLimiter.getInstance()
            .recordClick(position.adUnitId);

        callback.onClick(position);
    }

    @Override
    public void onAdClosed() {
        Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++onAdClosed"));
    }

}
