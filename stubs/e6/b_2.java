// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (b loaded, a failed).
package e6;

public abstract class b_2 {
    public void b(Object ad) {
    }

    public void a(p5.k_2 error) {
    }
}
