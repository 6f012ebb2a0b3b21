/*
 * A Runnable that sets HomeActivity's loadingView to GONE when it runs, so the view also stops
 * taking up layout space rather than just turning invisible.
 */
package app.home;

import android.view.View;

import com.example.wallpapermousse.activity.HomeActivity;
import com.wall.great.wallpapermousse.R;

/**
 * Hides the home loading view.
 */
public final class HideLoadingRunnable implements Runnable {
    public final HomeActivity activity;

    public HideLoadingRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findView(R.id.loadingView).setVisibility(View.GONE);
    }
}
