// Stand-in for Google Mobile Ads' main-thread handler holder.
package q6;

import android.os.Handler;
import android.os.Looper;

public final class v30 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
