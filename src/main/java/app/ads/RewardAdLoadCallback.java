/*
 * Rewarded-ad load callback. On success it appends the ad to the reward list for its ID in AdCache
 * and clears the loading flag; on failure it only clears the flag. Either way it calls
 * setInitialized on the state's listener, cast to ActionHandler, so the listener hears of success
 * and failure alike.
 */
package app.ads;

import java.util.LinkedList;

import androidx.annotation.NonNull;

import app.wallpaper.detail.ActionHandler;
import app.log.Logger;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardAdLoadCallback extends RewardedAdLoadCallback {
    public final String adId;
    public final RewardAdState state;

    public RewardAdLoadCallback(String adId, RewardAdState state) {
        this.adId = adId;
        this.state = state;
    }

    @Override
    public void onAdLoaded(@NonNull Object ad) {
        RewardedAd rewardedAd = (RewardedAd) ad;
        Logger.log(adId + "+++onAdLoaded");

        AdCache cache = AdCache.getInstance();
        Logger.log("addRewardAd+++" + adId + "+++" + rewardedAd);
        // A missing list is created here, and appending at the tail keeps getRewardAd returning
        // the oldest cached ad first.
        LinkedList<RewardedAd> ads = cache.getRewardCache().get(adId);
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
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        Logger.log(adId + "+++onAdFailedToLoad+++" + adError.getMessage());

        state.loading = false;

        if (state.listener != null) {
            ((ActionHandler) state.listener).setInitialized();
        }
    }

}
