// Stand-in for Firebase components' ComponentRuntime (its static g).
package j8;

public final class k_2 {
    public static int g;
}
