// Stand-in for Crashlytics' analytics event receiver.
package m8;

import android.os.Bundle;

public interface a_2 {
    void b(String name, Bundle params);
}
