/*
 * Handles reward ad events for the wallpaper detail screen. onLoad shows the ad with a
 * RewardEarnedListener. onClose runs the callback with TRUE when activity.isLoading is set;
 * otherwise it shows a tip dialog whose watch-video action requests the ad again. Load and show
 * failures run the callback with FALSE. isDownload only chooses the tip text and is carried into
 * the retry.
 */
package app.wallpaper.detail;

import com.example.wallpapermousse.activity.WallPaperDetailActivity;
import com.example.wallpapermousse.dialog.NotGetedRewardTipDialog;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.wall.great.wallpapermousse.R;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.analytics.EventTracker;

import app.ads.AdPosition;
import app.ads.AdPositionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RewardAdListener extends AdPositionCallback {
    public final WallPaperDetailActivity activity;
    public final boolean isDownload;
    /**
     * Action to run after the ad flow. It is passed unchanged to the retry, so a later reward runs
     * the same action.
     */
    public final Function1<Boolean, Unit> callback;

    public RewardAdListener(WallPaperDetailActivity wallPaperDetailActivity, Function1<? super Boolean, Unit> listener, boolean download) {
        this.activity = wallPaperDetailActivity;
        this.callback = (Function1<Boolean, Unit>) listener;
        this.isDownload = download;
    }

    @Override // app.ads.AdPositionCallback
    public void onClick(AdPosition adPosition) {
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        EventTracker.Companion tracker = EventTracker.Companion;
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        tracker.logEvent("picdetailreward_ad_click", null);
    }

    @Override // app.ads.AdPositionCallback
    public void onClose(AdPosition adPosition) {
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        // RewardEarnedListener sets this flag when the reward is earned. Without it, closing the
        // ad leads to the tip branch below.
        if (this.activity.isLoading) {
            this.callback.invoke(Boolean.TRUE);
            EventTracker.Companion.logEvent("getpic_success", null);
            return;
        }
        EventTracker.Companion.logEvent("unfinish_toast", null);
        // isDownload selects the download or the save wording, and the check on the next line
        // repeats the same choice for its message.
        String string = this.isDownload ? this.activity.getString(R.string.not_get_reward_download) : this.activity.getString(R.string.not_get_reward_save);
        Intrinsics.checkNotNullExpressionValue(string, this.isDownload ? "getString(R.string.not_get_reward_download)" : "getString(R.string.not_get_reward_save)");
        NotGetedRewardTipDialog notGetedRewardTipDialog = new NotGetedRewardTipDialog(this.activity, string);
        // The retry gets the same flag and callback, so earning the reward on the second try runs
        // the original action.
        notGetedRewardTipDialog.setWatchVideoAction(new RewardRetryAction(this.activity, this.isDownload, this.callback));
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.b = Boolean.FALSE;
        popupInfo.d = 0;
        popupInfo.a = Boolean.TRUE;
        if (((Object) notGetedRewardTipDialog instanceof CenterPopupView) || ((Object) notGetedRewardTipDialog instanceof BottomPopupView) || ((Object) notGetedRewardTipDialog instanceof AttachPopupView) || ((Object) notGetedRewardTipDialog instanceof ImageViewerPopupView) || ((Object) notGetedRewardTipDialog instanceof PositionPopupView)) {
        }
        notGetedRewardTipDialog.popupInfo = popupInfo;
        notGetedRewardTipDialog.show();
        // Once the tip shows, the overlay is hidden; "Watch video" shows it again.
        this.activity.setLoadingVisible(false);
    }

    @Override // app.ads.AdPositionCallback
    public void onFail(AdPosition adPosition) {
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        // No callback runs once the activity is destroyed, so the action never touches a dead
        // screen from here.
        if (this.activity.isDestroyed()) {
            return;
        }
        // With DownloadWallpaperAction or SetWallpaperAction as the callback, the Boolean is
        // ignored, so a failed load still starts the image load.
        this.callback.invoke(Boolean.FALSE);
    }

    @Override // app.ads.AdPositionCallback
    public void onLoad(AdPosition adPosition, Object obj) {
        RewardedAd ad = (RewardedAd) obj;
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        // A destroyed activity gets neither the impression event nor the ad.
        if (this.activity.isDestroyed()) {
            return;
        }
        EventTracker.Companion tracker = EventTracker.Companion;
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        tracker.logEvent("picdetailreward_ad_impr", null);
        WallPaperDetailActivity wallPaperDetailActivity = this.activity;
        // Showing the ad with RewardEarnedListener is what lets onClose later find the earned
        // flag.
        ad.show(wallPaperDetailActivity, new RewardEarnedListener(wallPaperDetailActivity));
    }

    @Override // app.ads.AdPositionCallback
    public void onAdFailedToShow(AdPosition adPosition, Object obj) {
        RewardedAd ad = (RewardedAd) obj;
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        // Unlike onFail, this reports FALSE without checking whether the activity was destroyed.
        this.callback.invoke(Boolean.FALSE);
    }

    /**
     * Nothing happens on open beyond the parameter checks.
     */
    @Override // app.ads.AdPositionCallback
    public void onOpen(AdPosition adPosition, Object obj) {
        RewardedAd ad = (RewardedAd) obj;
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
    }
}
