/*
 * Receives the interstitial events for one wallpaper tap and decides when the detail page opens. A
 * loaded ad hides the loading view and is shown, and the detail then opens from onClose. onFail
 * and onAdTimeout hide the loading view and open the detail directly, with no ad. Impressions and
 * clicks only log analytics events. Every path to the detail reads the tapped item from the shared
 * itemRef and falls back to an empty URL when its record or pic_url is null.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;

import com.example.wallpapermousse.bean.HomeListItemBean;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdPosition;
import app.ads.AdPositionCallback;
import app.analytics.EventTracker;
import app.log.Logger;
import app.model.HomeListItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class InterstitialAdCallback extends AdPositionCallback {
    public final HomeListFragment fragment;
    /**
     * Filled by the click listener before the ad flow starts. Every handler that opens the detail
     * reads itemRef.element.
     */
    public final Ref.ObjectRef<HomeListItem> itemRef;
    public InterstitialAdCallback(HomeListFragment fragment, Ref.ObjectRef<HomeListItem> itemRef) {
        this.fragment = fragment;
        this.itemRef = itemRef;
    }

    /**
     * Hides the loading view before the ad is shown, and the detail waits for onClose.
     */
    @Override
    public void onLoad(AdPosition position, Object adObject) {
        InterstitialAd ad = (InterstitialAd) adObject;
        Intrinsics.checkNotNullParameter(position, "adPosition");
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(position, "adPosition");
        Logger.log("onAdLoaded");
        fragment.showLoading(false);
        FragmentActivity activity = fragment.getActivity();
        // When getActivity() returns null the ad is not handed on, and nothing here opens the detail.
        if (activity != null)
            ad.show(activity);
    }

    @Override
    public void onAdTimeout(AdPosition adPosition, Object adObject) {
        InterstitialAd ad = (InterstitialAd) adObject;
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        // A timeout hides loading and opens the detail.
        fragment.showLoading(false);
        HomeListItemBean.Record record = itemRef.element.record;
        String picUrl;
        if (record == null || (picUrl = record.getPic_url()) == null) {
            picUrl = "";
        }
        HomeListFragment.openPictureDetail(fragment, picUrl);
    }

    /**
     * Only records analytics. The detail is not opened from here.
     */
    @Override
    public void onImpression(AdPosition position, Object adObject) {
        InterstitialAd ad = (InterstitialAd) adObject;
        Intrinsics.checkNotNullParameter(position, "adPosition");
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(position, "adPosition");
        EventTracker.Companion.logEvent("clickpic_ad_impr", null);
    }

    @Override
    public void onClick(AdPosition adPosition) {
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        EventTracker.Companion.logEvent("clickpic_ad_click", null);
    }

    /**
     * The detail opens only after the ad is dismissed. The loading view is not touched here
     * because onLoad hid it before the ad was shown.
     */
    @Override
    public void onClose(AdPosition adPosition) {
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        HomeListItemBean.Record record = itemRef.element.record;
        String picUrl = "";
        if (record != null) {
            String url = record.getPic_url();
            if (url != null) {
                picUrl = url;
            }
        }
        HomeListFragment.openPictureDetail(fragment, picUrl);
    }

    /**
     * The click listener calls this for a missing activity, a missing ad unit id or a permanent
     * limit. Each of those cases ends on the detail page without an ad.
     */
    @Override
    public void onFail(AdPosition adPosition) {
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        Logger.log("onAdLoadFailed");
        fragment.showLoading(false);
        HomeListItemBean.Record record = itemRef.element.record;
        String picUrl = "";
        if (record != null) {
            String url = record.getPic_url();
            if (url != null) {
                picUrl = url;
            }
        }
        HomeListFragment.openPictureDetail(fragment, picUrl);
    }
}
