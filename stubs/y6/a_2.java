// Stand-in for Play Services Tasks' Continuation.
package y6;

public interface a_2 {
    Object d(g_2 task);
}
