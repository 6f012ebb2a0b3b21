/*
 * Debounced click handler for the one-tap set button. An accepted click logs two events and
 * requests a reward ad, with SetWallpaperAction as the follow-up.
 */
package app.wallpaper.detail;

import android.view.View;
import android.widget.Checkable;

import androidx.cardview.widget.CardView;

import app.analytics.EventTracker;

import com.example.wallpapermousse.activity.WallPaperDetailActivity;

import util.ClickExt;

import kotlin.jvm.internal.Intrinsics;

public final class ScreensaverClickListener implements View.OnClickListener {
    public final View view;
    public final WallPaperDetailActivity activity;

    public ScreensaverClickListener(View view, long interval, WallPaperDetailActivity wallPaperDetailActivity) {
        this.view = view;
        this.activity = wallPaperDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same 800 ms rule as the download button. With a stored time of 2000, a click at 2700 is
        // dropped (700) and one at 2900 passes (900). Checkable views always pass.
        if (currentTimeMillis - ClickExt.getLastClickTime(this.view) > 800 || (this.view instanceof Checkable)) {
            Intrinsics.checkNotNullParameter(this.view, "<this>");
            this.view.setTag(1766613352, Long.valueOf(currentTimeMillis));
            CardView cardView = (CardView) this.view;
            EventTracker.Companion tracker = EventTracker.Companion;
            tracker.logEvent("onetapset_screensaver", null);
            tracker.logEvent("onetapset_adrequest", null);
            WallPaperDetailActivity wallPaperDetailActivity = this.activity;
            // false is the flag for the set flow; the download button passes true here.
            WallPaperDetailActivity.requestRewardAd(wallPaperDetailActivity, false, new SetWallpaperAction(wallPaperDetailActivity));
        }
    }
}
