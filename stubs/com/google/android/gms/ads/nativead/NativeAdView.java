// Stand-in for Google Mobile Ads' NativeAdView: setNativeAd reports an impression on the main
// looper, and a click on the view reports clicked and opened, through the ad's AdListener.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    public NativeAd nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
        post(() -> ad.listener.onAdImpression());
        setOnClickListener(v -> {
            ad.listener.onAdClicked();
            ad.listener.onAdOpened();
        });
    }
}
