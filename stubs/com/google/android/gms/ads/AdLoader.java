// Stand-in for Google Mobile Ads' AdLoader (native ads) and its Builder: loadAd answers on the
// main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.f0_2;

public final class AdLoader {
    public final Builder builder;

    public AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request is ignored here, unlike the SDK, which uses it to fetch the ad.
     */
    public void loadAd(AdRequest request) {
        Builder b = builder;
        f0_2.answer(b.adUnitId, () -> {
            b.nativeListener.onNativeAdLoaded(new NativeAd(b.adUnitId, b.adListener));
            b.adListener.onAdLoaded();
        }, b.adListener::onAdFailedToLoad);
    }

    public static final class Builder {
        public final String adUnitId;
        public NativeAd.OnNativeAdLoadedListener nativeListener;
        public AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
