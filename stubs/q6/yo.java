// Stand-in for Google Mobile Ads' feature flag table; j3 = "initialization functionality on".
package q6;

import android.content.Context;

public final class yo {
    public static final uo<Boolean> j3 = new uo<>(Boolean.TRUE);

    public static void a(Context context) {
    }
}
