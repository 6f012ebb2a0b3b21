package app.log;

import android.util.Log;

/**
 * The app's one debug log.
 */
public final class Logger {
    public static final String TAG = "WallPaper";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
