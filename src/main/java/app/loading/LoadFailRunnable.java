package app.loading;

import com.example.wallpapermousse.activity.StartLoadingActivity;

/**
 * Runs after the splash's fail animation: a cold start goes on to HomeActivity, a reload only
 * closes the splash.
 */
public final class LoadFailRunnable implements Runnable {
    public final StartLoadingActivity activity;

    public LoadFailRunnable(StartLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isReload) {
            activity.finish();
        } else {
            activity.startMainApp();
        }
    }
}
