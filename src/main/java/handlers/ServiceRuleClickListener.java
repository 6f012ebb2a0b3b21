/*
 * Click handler that reuses PrivacyClickListener.openWebPage, so the service rules link differs
 * from the privacy link only in the string resource it reads.
 */
package handlers;

import android.view.View;

import com.example.wallpapermousse.activity.AboutMeActivity;
import com.wall.great.wallpapermousse.R;

/**
 * Opens the service rules page (setting service_rule_url) in BaseWebActivity.
 */
public final class ServiceRuleClickListener implements View.OnClickListener {
    public final AboutMeActivity activity;

    public ServiceRuleClickListener(AboutMeActivity aboutMeActivity) {
        this.activity = aboutMeActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PrivacyClickListener.openWebPage(this.activity, R.string.service_rule_url);
    }
}
