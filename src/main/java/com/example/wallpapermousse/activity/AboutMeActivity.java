/*
 * Shows the about screen with back, service terms and privacy entries, requests a native ad for
 * the native_more position, and hides the ad view when EventBus delivers the string
 * kHiddenAdvEvent. Views are looked up through a per-activity cache, and EventBus registration in
 * onCreate is paired with unregistration in onDestroy.
 */
package com.example.wallpapermousse.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import handlers.GoBackClickListener;
import handlers.NativeLoadListener;
import handlers.PrivacyClickListener;
import handlers.ServiceRuleClickListener;

import com.example.wallpapermousse.base.BaseActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.wall.great.wallpapermousse.R;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.EventTracker;

import app.ads.AdPosition;
import app.ads.LoadingGate;
import app.ads.NativeAdLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;

public final class AboutMeActivity extends BaseActivity {
    /**
     * Released in onDestroy when set; null means there is nothing to destroy.
     */
    public NativeAd nativeAd;
    public boolean adHidden;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me);
        applyImmersionBar(R.id.navBar, true);

        ImageButton imageButton = (ImageButton) findView(R.id.goBackButton);
        imageButton.setOnClickListener(new GoBackClickListener(this));

        LinearLayout linearLayout = (LinearLayout) findView(R.id.serviceRuleItem);
        linearLayout.setOnClickListener(new ServiceRuleClickListener(this));

        LinearLayout privateLinearLayout = (LinearLayout) findView(R.id.privacyItem);
        privateLinearLayout.setOnClickListener(new PrivacyClickListener(this));


        EventTracker.Companion event = EventTracker.Companion;
        // Logged before the position lookup, so the request event is counted even when no
        // native_more position exists and nothing loads.
        event.logEvent("native_more_adrequest", null);
        // 广告
        LoadingGate loadingGate = LoadingGate.getInstance();
        AdPosition adPosition = loadingGate.findByKey("native_more");
        if (adPosition != null) {
            new NativeAdLoader().loadAd(adPosition, 15000L, new NativeLoadListener(this));
        }

        event.logEvent("enter_more_page", null);

        
        EventBus.getDefault().register(this);
    }

    /**
     * Returns the cached view for an id, otherwise looks it up through the delegate; only non-null
     * results are stored, so a missing id is searched again on every call.
     */
    public View findView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view == null) {
                view = null;
            } else {
                map.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NativeAd nativeAdHolder = nativeAd;
        if (nativeAdHolder != null) {
            nativeAdHolder.destroy();
        }
        
        // Pairs with the register call in onCreate so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Any other string is ignored; after this event the ad view stays gone for the life of the
        // activity.
        if (Intrinsics.areEqual(event, "kHiddenAdvEvent")) {
            System.out.println("==============about me隐藏广告");
            NativeAdView advView = (NativeAdView) findView(R.id.advView);
            advView.setVisibility(View.GONE);
            adHidden = true;
        }
    }
}
