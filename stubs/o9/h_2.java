// Stand-in for Remote Config's ConfigGetParameterHandler: listeners (a) run on b; c = activated,
// d = defaults; a(cache) = the cache's container or null.
package o9;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class h_2 {
    public final Set<m6.b_2> a = new HashSet<>();
    public final Executor b;
    public final d_2 c;
    public final d_2 d;

    public h_2(Executor b, d_2 c, d_2 d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public static e_2 a(d_2 cache) {
        return cache.b().i();
    }
}
