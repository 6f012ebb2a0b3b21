// Stand-in for Google Mobile Ads' AdRequest parcel factory.
package q6;

import android.content.Context;

public final class rk {
    public static final rk a = new rk();

    public Object a(Context context, rn request) {
        return request;
    }
}
