// Stand-in for Firebase DataTransport's SQLite event store: the database function type and the
// metadata entry.
package k5;

public class n_2 {
    // A step run on the store's database or cursor.
    public interface b_2 {
        Object a(Object obj);
    }

    // One metadata entry (key, value).
    public static final class c_2 {
        public final String a;
        public final String b;

        public c_2(String a, String b, Object unused) {
            this.a = a;
            this.b = b;
        }
    }
}
