package handlers;

import android.content.Intent;
import android.view.View;

import com.example.wallpapermousse.activity.AboutMeActivity;
import com.example.wallpapermousse.base.BaseWebActivity;
import com.wall.great.wallpapermousse.R;

/**
 * Opens the privacy policy page (setting privacy_url) in BaseWebActivity.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final AboutMeActivity activity;

    public PrivacyClickListener(AboutMeActivity aboutMeActivity) {
        this.activity = aboutMeActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        openWebPage(this.activity, R.string.privacy_url);
    }

    /**
     * Opens BaseWebActivity with the "url" extra read from the string resource urlRes.
     */
    static void openWebPage(AboutMeActivity activity, int urlRes) {
        Intent intent = new Intent(activity, BaseWebActivity.class);
        intent.putExtra("url", activity.getString(urlRes));
        activity.startActivity(intent);
    }
}
