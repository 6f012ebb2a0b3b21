// Stand-in for Crashlytics' native component: a(sessionId).
package l8;

public interface a_2 {
    void a(String sessionId);
}
