package app.wallpaper.detail;

import android.view.View;

import com.example.wallpapermousse.activity.WallPaperSettingResultActivity;

/**
 * The result page's back button: closes the page and returns to the wallpaper detail.
 */
public final class GoBackListener implements View.OnClickListener {
    public final WallPaperSettingResultActivity activity;

    public GoBackListener(WallPaperSettingResultActivity wallPaperSettingResultActivity) {
        this.activity = wallPaperSettingResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
