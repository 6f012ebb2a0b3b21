/*
 * Click handler that finishes the AboutMeActivity it was built with, closing that screen and
 * returning to whatever is below it.
 */
package handlers;

import android.view.View;

import com.example.wallpapermousse.activity.AboutMeActivity;

/**
 * The about page's back button: closes the page.
 */
public final class GoBackClickListener implements View.OnClickListener {
    public final AboutMeActivity activity;

    public GoBackClickListener(AboutMeActivity aboutMeActivity) {
        this.activity = aboutMeActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
