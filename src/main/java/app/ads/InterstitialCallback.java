package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Content callback of a shown interstitial; counts showInterstitialAdCount.
 */
public final class InterstitialCallback extends FullScreenAdCallback<InterstitialAd> {
    public InterstitialCallback(AdPosition position, InterstitialAd ad, AdPositionCallback<InterstitialAd> callback) {
        super(position, ad, callback, "InterstitialAd");
    }
}
