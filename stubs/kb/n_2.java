// Stand-in for Kotlin's Unit under its R8 name.
package kb;

public final class n_2 {
    public static final n_2 a = new n_2();

    private n_2() {
    }
}
