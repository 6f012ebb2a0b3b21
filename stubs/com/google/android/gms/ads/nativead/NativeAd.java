// Stand-in for Google Mobile Ads' NativeAd and its loaded listener. It keeps the AdListener it was
// loaded with, which NativeAdView reports impression and click to.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;

public class NativeAd {
    public final String adUnitId;
    public final AdListener listener;
    public boolean destroyed;

    public NativeAd(String adUnitId, AdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
