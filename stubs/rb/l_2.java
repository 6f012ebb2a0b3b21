// Stand-in for Kotlin's Function1 under its R8 name (invoke is `d`).
package rb;

public interface l_2<P, R> {
    R d(P p);
}
