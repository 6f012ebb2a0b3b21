// Stand-in for Google Mobile Ads' FullScreenContentCallback: a clicked, b dismissed, c failed to
// show, d impression, e showed.
package p5;

public abstract class j_2 {
    public void a() {
    }

    public void b() {
    }

    public void c(k_2 error) {
    }

    public void d() {
    }

    public void e() {
    }
}
