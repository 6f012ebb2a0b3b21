package app.wallpaper.detail;

import app.analytics.EventTracker;

import com.example.wallpapermousse.activity.WallPaperDetailActivity;

/**
 * Built by the tip dialog shown when an ad closes without a reward; it starts a fresh reward-ad
 * request.
 */
public final class RewardRetryAction extends sb.g_2 implements rb.a_2 {
    public final WallPaperDetailActivity activity;
    public final boolean isDownload;
    public final rb.l_2<Boolean, kb.n_2> callback;

    public RewardRetryAction(WallPaperDetailActivity wallPaperDetailActivity, boolean download, rb.l_2<? super Boolean, kb.n_2> listener) {
        super(0);
        this.activity = wallPaperDetailActivity;
        this.isDownload = download;
        this.callback = (rb.l_2<Boolean, kb.n_2>) listener;
    }

    @Override // rb.a_2
    public Object invoke() {
        System.out.println((Object) "=========重新看视频");
        EventTracker.Companion tracker = EventTracker.Companion;
        tracker.logEvent("watchvideoreward_adrequest", null);
        // Passing the same callback makes a successful retry run the action first requested.
        WallPaperDetailActivity.requestRewardAd(this.activity, this.isDownload, this.callback);
        return kb.n_2.a;
    }
}
