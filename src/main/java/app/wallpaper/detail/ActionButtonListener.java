package app.wallpaper.detail;

import android.content.Intent;
import android.view.View;

import com.example.wallpapermousse.activity.HomeActivity;
import com.example.wallpapermousse.activity.WallPaperSettingResultActivity;

/**
 * The result page's action button: back to the home page, clearing the pages above it. The home
 * page is created again, so it reads "kShouldShowStar" afresh.
 */
public final class ActionButtonListener implements View.OnClickListener {
    public final WallPaperSettingResultActivity activity;

    public ActionButtonListener(WallPaperSettingResultActivity wallPaperSettingResultActivity) {
        this.activity = wallPaperSettingResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
