// Stand-in for Kotlin's Lazy under its R8 name; hands on to kotlin-stdlib.
package kb;

public interface d_2<T> extends kotlin.Lazy<T> {
}
