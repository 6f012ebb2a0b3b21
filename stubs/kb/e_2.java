// Stand-in for Kotlin's lazy() under its R8 name.
package kb;

public final class e_2 {
    public static <T> d_2<T> b(rb.a_2<? extends T> initializer) {
        return new j_2<>(f_2.SYNCHRONIZED, initializer);
    }

    public static <T> d_2<T> a(f_2 mode, rb.a_2<? extends T> initializer) {
        return new j_2<>(mode, initializer);
    }
}
