/*
 * Bridges the result page's native ad events to WallPaperSettingResultActivity. Each event is
 * passed to trackEvent with its step number, and a loaded ad is also stored on the activity and
 * bound into its advView. The hiddenAdv flag only decides whether the view is filled.
 */
package app.wallpaper.detail;

import android.view.View;

import com.example.wallpapermousse.activity.WallPaperSettingResultActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.wall.great.wallpapermousse.R;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdPosition;
import app.ads.AdPositionCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * The result page's native ad: keeps the loaded ad for onDestroy, shows it in advView unless the
 * ads were hidden, and logs the page's ad steps 3 (loaded), 4 (shown) and 5 (clicked).
 */
public final class NativeAdListener extends AdPositionCallback<NativeAd> {
    public final WallPaperSettingResultActivity activity;

    public NativeAdListener(WallPaperSettingResultActivity wallPaperSettingResultActivity) {
        this.activity = wallPaperSettingResultActivity;
    }

    @Override
    public void onLoad(AdPosition position, NativeAd ad) {
        // These Kotlin null checks throw before any activity state changes if the loader passes a
        // null position or ad.
        Intrinsics.checkNotNullParameter(position, "adPosition");
        Intrinsics.checkNotNullParameter(ad, "ad");
        // The ad is stored and step 3 is logged before the hiddenAdv check, so a hidden ad is
        // still kept on the activity.
        this.activity.adLoader = ad;
        this.activity.trackEvent(3);
        if (this.activity.hiddenAdv) {
            return;
        }
        // The cached view is cast to NativeAdView. setNativeAd binds the ad before the view is
        // made visible.
        NativeAdView advView = (NativeAdView) this.activity.getCachedView(R.id.advView);
        advView.setNativeAd(ad);
        advView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onImpression(AdPosition position, NativeAd ad) {
        Intrinsics.checkNotNullParameter(position, "adPosition");
        this.activity.trackEvent(4);
    }

    @Override
    public void onClick(AdPosition position) {
        Intrinsics.checkNotNullParameter(position, "adPosition");
        this.activity.trackEvent(5);
    }
}
