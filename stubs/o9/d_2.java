// Stand-in for Remote Config's ConfigCacheClient: c = the cached container task, b() = get.
package o9;

public class d_2 {
    public final i_2 b;
    public y6.g_2<e_2> c;

    public d_2(i_2 b) {
        this.b = b;
    }

    public synchronized y6.g_2<e_2> b() {
        return c != null ? c : y6.j_2.d(null);
    }
}
