// Stand-in for a Google Mobile Ads feature flag with its default value.
package q6;

public final class uo<T> {
    public final T value;

    public uo(T value) {
        this.value = value;
    }
}
