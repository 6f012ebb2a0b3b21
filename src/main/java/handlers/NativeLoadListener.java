package handlers;

import android.view.View;

import com.example.wallpapermousse.activity.AboutMeActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.wall.great.wallpapermousse.R;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdPosition;
import app.ads.AdPositionCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * The about page's "native_more" ad: keeps it in nativeAd so onDestroy releases it, and shows it
 * in advView unless the ads were hidden.
 */
public final class NativeLoadListener extends AdPositionCallback<NativeAd> {
    public final AboutMeActivity activity;

    public NativeLoadListener(AboutMeActivity aboutMeActivity) {
        this.activity = aboutMeActivity;
    }

    @Override
    public void onLoad(AdPosition position, NativeAd ad) {
        Intrinsics.checkNotNullParameter(position, "adPosition");
        Intrinsics.checkNotNullParameter(ad, "ad");
        this.activity.nativeAd = ad;
        if (this.activity.adHidden) {
            return;
        }
        NativeAdView advView = (NativeAdView) this.activity.findView(R.id.advView);
        advView.setNativeAd(ad);
        advView.setVisibility(View.VISIBLE);
    }
}
