package app.wallpaper.detail;

import com.example.wallpapermousse.activity.WallPaperDetailActivity;

import q6.lw0;

public final class RewardEarnedListener implements p5.n_2 {
    public final WallPaperDetailActivity activity;

    public RewardEarnedListener(WallPaperDetailActivity wallPaperDetailActivity) {
        this.activity = wallPaperDetailActivity;
    }

    /**
     * Sets the flag that onClose in RewardAdListener reads to decide between running the
     * action and showing the retry tip.
     */
    @Override // p5.n_2
    public void a(lw0 reward) {
        System.out.println((Object) "获得奖励===============xxxaa");
        this.activity.isLoading = true;
    }
}
