// Stand-in for Firebase DataTransport's Logging helper.
package x;

import android.util.Log;

public final class a_2 {
    /**
     * Logs always, skipping the library's Log.isLoggable check.
     */
    public static void a(String tag, String format, Object arg) {
        Log.d("TransportRuntime." + tag, String.format(format, arg));
    }

    public static void c(String tag, String message, Throwable e) {
        Log.e("TransportRuntime." + tag, message, e);
    }

    public static void f(String tag, String message) {
        Log.i("TransportRuntime." + tag, message);
    }
}
