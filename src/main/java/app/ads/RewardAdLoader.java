package app.ads;

import android.app.Activity;

import app.log.Logger;
import app.wallpaper.detail.ActionHandler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Loads a rewarded ad for a position: from the cache, or by a new request under a wait timer that
 * hands the result to the callback. RewardAdState's listener (an ActionHandler on this loader)
 * sets initialized when the request ends.
 */
public final class RewardAdLoader {
    public boolean initialized;

    /**
     * Default-argument form: bit 8 of mask gives useCache its default, true.
     */
    public static void loadWithDefaults(RewardAdLoader loader, AdPosition position, long timeout,
                                        AdPositionCallback callback, boolean useCache, int mask) {
        loader.loadAd(position, timeout, callback, (mask & 8) != 0 || useCache);
    }

    public final void loadAd(AdPosition position, long timeout, AdPositionCallback<RewardedAd> callback, boolean useCache) {
        Activity activity = WaitTimer.startingActivity(position, callback);
        if (activity == null) {
            return;
        }
        String id = position.adUnitId;
        WaitTimer<RewardedAd> timer = new WaitTimer<>(timeout, position, callback, () -> initialized,
                () -> AdCache.getInstance().getRewardAd(id),
                ad -> ad.setFullScreenContentCallback(new FullScreenAdCallback<>(position, ad, callback, "RewardAd")));
        if (useCache && timer.cachedAd.get() != null) {
            Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++Get cache ad"));
            timer.deliver();
            return;
        }
        timer.start();
        RewardAdState state = RewardAdState.instance.getValue();
        state.listener = new ActionHandler(this);
        if (AdLimiter.getInstance().isLimited(id)) {
            Logger.log("It is limited");
            ((ActionHandler) state.listener).setInitialized();
            return;
        }
        if (state.loading) {
            Logger.log(id + "+++isRequesting");
            return;
        }
        Logger.log(id + "+++LoadNewAd");
        state.loading = true;
        AdLimiter.getInstance().recordRequest();
        AdLimiter.getInstance().markAdRequested(id);
        RewardedAd.load(activity, id, new AdRequest(new AdRequest.Builder()), new RewardAdLoadCallback(id, state));
    }
}
