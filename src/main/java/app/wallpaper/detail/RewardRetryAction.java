/*
 * Watch-video action of the not-rewarded tip. It logs a request event and asks the activity for a
 * new reward ad with the same isDownload flag and callback.
 */
package app.wallpaper.detail;

import app.analytics.EventTracker;

import com.example.wallpapermousse.activity.WallPaperDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RewardRetryAction extends Lambda implements Function0 {
    public final WallPaperDetailActivity activity;
    public final boolean isDownload;
    public final Function1<Boolean, Unit> callback;

    public RewardRetryAction(WallPaperDetailActivity wallPaperDetailActivity, boolean download, Function1<? super Boolean, Unit> listener) {
        super(0);
        this.activity = wallPaperDetailActivity;
        this.isDownload = download;
        this.callback = (Function1<Boolean, Unit>) listener;
    }

    @Override
    public Object invoke() {
        System.out.println("=========重新看视频");
        EventTracker.Companion tracker = EventTracker.Companion;
        tracker.logEvent("watchvideoreward_adrequest", null);
        // Reusing the callback means the original download or set action runs if this attempt
        // earns the reward.
        WallPaperDetailActivity.requestRewardAd(this.activity, this.isDownload, this.callback);
        return Unit.INSTANCE;
    }
}
