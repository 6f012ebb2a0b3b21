// Stand-in for Google Mobile Ads' LoadAdError (a code, b message).
package p5;

public final class k_2 {
    public final int a;
    public final String b;

    public k_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    public String toString() {
        return a + " " + b;
    }
}
