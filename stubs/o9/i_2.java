// Stand-in for Remote Config's ConfigStorageClient: the app context and its file name.
package o9;

import android.content.Context;

public class i_2 {
    public final Context a;
    public final String b;

    public i_2(Context a, String b) {
        this.a = a;
        this.b = b;
    }
}
