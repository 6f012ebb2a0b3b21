// Stand-in for Play Services Tasks' OnCompleteListener.
package y6;

public interface c_2 {
    void onAdConfigFetched(g_2 task);
}
