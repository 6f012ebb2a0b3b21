// Stand-in for Crashlytics' report uploader: b is the report file store.
package o8;

public class l0_2 {
    public t8.g_2 b;
}
