// Stand-in for Google Mobile Ads' AdView (banner): load answers through the AdListener on the main
// looper; attaching the loaded view reports an impression; a click reports clicked, opened, closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.f0_2;

public final class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public AdListener listener;
    public boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        f0_2.answer(adUnitId, () -> {
            loaded = true;
            listener.onAdLoaded();
        }, error -> listener.onAdFailedToLoad(error));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            post(() -> listener.onAdImpression());
        }
    }

    @Override
    public boolean performClick() {
        listener.onAdClicked();
        listener.onAdOpened();
        listener.onAdClosed();
        return true;
    }
}
