// Stand-in for Google Mobile Ads' offline-ads helper that initialisation warms up.
package q6;

import android.content.Context;

public final class ia0 {
    public static ia0 p;

    public ia0(int version) {
    }

    public void e(Context context, String appId) {
    }
}
