/*
 * Closes the wallpaper detail screen on click and records a click_back event.
 */
package app.wallpaper.detail;

import android.view.View;

import app.analytics.EventTracker;

import com.example.wallpapermousse.activity.WallPaperDetailActivity;

public final class BackClickListener implements View.OnClickListener {
    public final WallPaperDetailActivity activity;

    public BackClickListener(WallPaperDetailActivity wallPaperDetailActivity) {
        this.activity = wallPaperDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // finish only schedules the close, so the event below is still logged in this call.
        this.activity.finish();
        EventTracker.Companion.logEvent("click_back", null);
    }
}
