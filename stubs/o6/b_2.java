// Stand-in for Google Play services' ObjectWrapper.
package o6;

public final class b_2<T> {
    public final T a;

    public b_2(T value) {
        this.a = value;
    }
}
