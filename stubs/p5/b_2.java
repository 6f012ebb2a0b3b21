// Stand-in for Google Mobile Ads' AdListener: b closed, c failed to load, d impression, e loaded,
// g opened, q clicked.
package p5;

public abstract class b_2 {
    public void b() {
    }

    public void c(k_2 error) {
    }

    public void d() {
    }

    public void e() {
    }

    public void g() {
    }

    public void q() {
    }
}
