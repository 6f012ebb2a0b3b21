// Stand-in for Firebase DataTransport's LogResponse value class (field a = nextRequestWaitMillis).
package e5;

public final class h_2 extends n_2 {
    public final long a;

    public h_2(long a) {
        this.a = a;
    }
}
