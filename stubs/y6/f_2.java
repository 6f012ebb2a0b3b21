// Stand-in for Play Services Tasks' SuccessContinuation.
package y6;

public interface f_2 {
    g_2 f(Object result);
}
