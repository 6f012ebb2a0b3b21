package app.wallpaper.detail;

import app.log.Logger;

import com.example.wallpapermousse.activity.StartLoadingActivity;

/**
 * The splash's 13 s bound: when no ad has been loaded or failed by then, the wait ends as a
 * failure.
 */
public final class LoadTimeoutRunnable implements Runnable {
    public final StartLoadingActivity activity;

    public LoadTimeoutRunnable(StartLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.adFinished) {
            Logger.log("loadAdvTimeout");
            activity.onLoadAdFailed();
        }
    }
}
