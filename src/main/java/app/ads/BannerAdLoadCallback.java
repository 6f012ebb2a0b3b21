/*
 * Load listener for a banner being fetched into the shared cache. A successful load appends the
 * AdView to the banner list for its ad unit ID, and both success and failure clear the shared
 * loading flag and notify the state's listener. A click removes the banner from the cache and
 * records the click with AdLimiter.
 */
package app.ads;

import java.util.LinkedList;

import androidx.annotation.NonNull;

import app.wallpaper.detail.ActionHandler;
import app.log.Logger;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdLoadCallback extends AdListener {
    public final String adId;
    public final BannerAdState state;
    public final AdView ad;

    public BannerAdLoadCallback(String adId, BannerAdState state, AdView ad) {
        this.adId = adId;
        this.state = state;
        this.ad = ad;
    }

    // CALLBACKS

    @Override
    public void onAdClicked() {
        Logger.log(adId + "+++onAdClicked");
        AdCache.getInstance()
            .removeAd(adId, ad);
        AdLimiter.getInstance()
            .recordClick(adId);
    }

    @Override
    public void onAdClosed() {
        Logger.log(adId + "+++onAdClosed");
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        Logger.log(adId + "+++onAdFailedToLoad+++" + error.getMessage());

        state.loading = false;

        // The listener is cast to ActionHandler, so any other kind of BannerAdStateListener set on
        // the state throws ClassCastException here.
        if (state.listener != null) {
            ((ActionHandler) state.listener).setInitialized();
        }
    }

    @Override
    public void onAdImpression() {
        Logger.log(adId + "+++onAdImpression");
    }

    @Override
    public void onAdLoaded() {
        Logger.log(adId + "+++onAdLoaded");

        state.loading = false;

        AdCache cache = AdCache.getInstance();
        Logger.log("addBannerAd+++" + adId + "+++" + ad);
        LinkedList<AdView> ads = cache.getBannerCache().get(adId);
        // The first banner for this ID creates the list. put then stores it; for an existing list,
        // put stores the same object again.
        if (ads == null) {
            ads = new LinkedList<>();
        }
        ads.add(ad);
        cache.getBannerCache().put(adId, ads);

        if (state.listener != null) {
            ((ActionHandler) state.listener).setInitialized();
        }
    }

    @Override
    public void onAdOpened() {
        Logger.log(adId + "+++onAdOpened");
    }
}
