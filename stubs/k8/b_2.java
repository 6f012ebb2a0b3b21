// Stand-in for Crashlytics' deferred analytics proxy: b is the receiver events go on to.
package k8;

public class b_2 {
    public m8.a_2 b;
}
