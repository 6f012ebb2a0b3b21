// Stand-in for Google Mobile Ads' client logger (R8 put it under androidx.lifecycle).
package androidx.lifecycle;

import android.util.Log;

public final class x_2 {
    public static void m(String message) {
        Log.i("Ads", message);
    }

    public static void q(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void s(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
