package app.wallpaper.detail;

import com.example.wallpapermousse.activity.WallPaperDetailActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final WallPaperDetailActivity activity;

    public RewardEarnedListener(WallPaperDetailActivity wallPaperDetailActivity) {
        this.activity = wallPaperDetailActivity;
    }

    /**
     * Sets the flag that onClose in RewardAdListener reads to decide between running the
     * action and showing the retry tip.
     */
    @Override
    public void onUserEarnedReward(RewardItem reward) {
        System.out.println("获得奖励===============xxxaa");
        this.activity.isLoading = true;
    }
}
