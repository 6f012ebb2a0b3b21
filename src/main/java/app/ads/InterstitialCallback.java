package app.ads;

/**
 * Content callback of a shown interstitial; counts showInterstitialAdCount.
 */
public final class InterstitialCallback extends FullScreenAdCallback<y5.a_2> {
    public InterstitialCallback(AdPosition position, y5.a_2 ad, AdPositionCallback<y5.a_2> callback) {
        super(position, ad, callback, "InterstitialAd");
    }
}
