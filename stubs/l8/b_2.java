// Stand-in for Crashlytics' native component deferred proxy: b holds the component once available.
package l8;

import java.util.concurrent.atomic.AtomicReference;

public class b_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
