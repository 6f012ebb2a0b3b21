// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (loaded / failed to load).
package y5;

public abstract class b_2 {
    public void onLoaded(Object ad) {
    }

    public void onLoadFailed(p5.k_2 error) {
    }
}
