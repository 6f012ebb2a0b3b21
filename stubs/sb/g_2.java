// Stand-in for Kotlin's Lambda base class under its R8 name (keeps the arity).
package sb;

public abstract class g_2 {
    public final int arity;

    public g_2(int arity) {
        this.arity = arity;
    }
}
