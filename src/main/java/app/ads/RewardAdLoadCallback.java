package app.ads;

import java.util.LinkedList;

import androidx.annotation.NonNull;

import app.wallpaper.detail.ActionHandler;
import app.log.Logger;

public final class RewardAdLoadCallback extends e6.b_2 {
    public final String adId;
    public final RewardAdState state;

    public RewardAdLoadCallback(String adId, RewardAdState state) {
        this.adId = adId;
        this.state = state;
    }

    @Override
    public void b(@NonNull Object ad) {
        e6.a_2 rewardedAd = (e6.a_2) ad;
        Logger.log(adId + "+++onAdLoaded");

        AdCache cache = AdCache.INSTANCE.getInstance();
        Logger.log("addRewardAd+++" + adId + "+++" + rewardedAd);
        // Loaded ads are appended per ID, so several can queue up; AdCache.getRewardAd hands out
        // the oldest.
        LinkedList<e6.a_2> ads = cache.getRewardCache().get(adId);
        if (ads == null) {
            ads = new LinkedList<>();
        }
        ads.add(rewardedAd);
        cache.getRewardCache().put(adId, ads);

        state.loading = false;

        if (state.listener != null) {
            ((ActionHandler) state.listener).setInitialized();
        }
    }

    @Override
    public void a(@NonNull p5.k_2 adError) {
        Logger.log(adId + "+++onAdFailedToLoad+++" + adError.b);

        // Cleared on both load and failure so a new load can start; the listener is told either
        // way.
        state.loading = false;

        if (state.listener != null) {
            ((ActionHandler) state.listener).setInitialized();
        }
    }

}
