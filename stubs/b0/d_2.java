// Stand-in for Kotlin's DefaultConstructorMarker under its R8 name.
package b0;

public final class d_2 {
    private d_2() {
    }
}
