// Stand-in for Kotlin's Function0 under its R8 name; hands on to kotlin-stdlib.
package rb;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
