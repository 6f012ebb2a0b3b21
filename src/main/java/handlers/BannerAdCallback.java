/*
 * Puts a freshly loaded banner AdView into the home screen's banner container, and does nothing
 * once the home activity is destroyed.
 */
package handlers;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.wallpapermousse.activity.HomeActivity;
import com.wall.great.wallpapermousse.R;
import com.google.android.gms.ads.AdView;

import app.ads.AdPosition;
import app.ads.AdPositionCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * The home banner: a loaded banner replaces whatever bannerLayout held.
 */
public final class BannerAdCallback extends AdPositionCallback<AdView> {
    public final HomeActivity activity;

    public BannerAdCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad(AdPosition position, AdView ad) {
        Intrinsics.checkNotNullParameter(position, "adPosition");
        Intrinsics.checkNotNullParameter(ad, "ad");
        // A load that arrives after the activity is destroyed would touch a dead view tree, so it
        // is dropped.
        if (activity.isDestroyed()) {
            return;
        }
        // A view can have only one parent, and addView throws IllegalStateException if the banner
        // is still attached elsewhere, so it is detached first.
        if (ad.getParent() != null) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
        LinearLayout bannerLayout = (LinearLayout) activity.findView(R.id.bannerLayout);
        // Clearing first keeps at most one banner in the container.
        bannerLayout.removeAllViews();
        bannerLayout.addView(ad);
    }
}
