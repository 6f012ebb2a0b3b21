// Stand-in for Crashlytics' report with session id: b() = session id.
package o8;

public class z_2 {
    public final String a;

    public z_2(String a) {
        this.a = a;
    }

    public String b() {
        return a;
    }
}
