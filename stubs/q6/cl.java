// Stand-in for Google Mobile Ads' remote creator of an app open ad manager.
package q6;

import android.content.Context;

public final class cl {
    public final String adUnitId;

    public cl(gl client, Context context, sk size, String adUnitId, vw adapter, int format) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new cm(adUnitId);
    }
}
