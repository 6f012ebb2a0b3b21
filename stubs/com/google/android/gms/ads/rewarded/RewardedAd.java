// Stand-in for Google Mobile Ads' RewardedAd: load answers through the load callback on the main
// looper; show grants the reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.internal.ads.f0_2;

/**
 * Unlike the SDK, nothing is fetched or drawn; show ignores its activity and grants type "reward",
 * amount 1.
 */
public class RewardedAd {
    public final String adUnitId;
    public FullScreenContentCallback callback;

    public RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        f0_2.answer(adUnitId, () -> loadCallback.onAdLoaded(new RewardedAd(adUnitId)), loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        f0_2.show(callback, () -> rewardListener.onUserEarnedReward(new RewardItem("reward", 1)));
    }
}
