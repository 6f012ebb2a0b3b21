/*
 * Result page shown after a wallpaper set or download attempt. The "type" extra (0–3) picks the
 * status icon, the message and which native ad position to load. Every analytics event comes from
 * trackEvent, which maps that type and a step number to an event name. The page subscribes to
 * EventBus string events so another component can hide the ad area, and it destroys any held
 * NativeAd and unsubscribes in onDestroy.
 */
package com.example.wallpapermousse.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wallpapermousse.base.BaseActivity;
import com.wall.great.wallpapermousse.R;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdPosition;
import app.ads.LoadingGate;
import app.ads.NativeAdLoader;
import app.analytics.EventTracker;
import app.wallpaper.detail.ActionButtonListener;
import app.wallpaper.detail.GoBackListener;
import app.wallpaper.detail.NativeAdListener;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;

public final class WallPaperSettingResultActivity extends BaseActivity {
    /**
     * Outcome code from the intent: 0 set success, 1 set fail, 2 download success, 3 download
     * fail.
     */
    public int resultType;
    /**
     * Records that the ad area was hidden by kHiddenAdvEvent.
     */
    public boolean hiddenAdv;
    /**
     * Native ad held so onDestroy can release it; nothing in this class assigns it.
     */
    public NativeAd adLoader;
    public AdPosition adPosition;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wall_paper_setting_result);
        // A missing extra defaults to 0, the set-success layout.
        this.resultType = getIntent().getIntExtra("type", 0);
        applyImmersionBar(R.id.navBar, true);
        int type = this.resultType;
        String key = "native_setscreenresult";
        int iconRes;
        int textRes;
        // Types 0 and 1 keep the set-screen ad key; 2 and every other value, including 3, switch
        // to the download key, with any value above 2 shown as a download failure.
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    iconRes = R.mipmap.icon_wallpaper_download_fail_status;
                    key = "native_downloadresult";
                    textRes = R.string.app_download_wall_paper_fail;
                } else {
                    iconRes = R.mipmap.icon_wallpaper_download_success_status;
                    key = "native_downloadresult";
                    textRes = R.string.app_download_wall_paper_success;
                }
            } else {
                iconRes = R.mipmap.icon_wallpaper_setting_fail_status;
                textRes = R.string.app_set_wall_paper_fail;
            }
        } else {
            iconRes = R.mipmap.icon_wallpaper_setting_success_status;
            textRes = R.string.app_set_wall_paper_success;
        }
        // A null position means no native ad is requested below.
        this.adPosition = LoadingGate.getInstance().findByKey(key);
        ((ImageView) getCachedView(R.id.statusImage)).setBackgroundResource(iconRes);
        ((TextView) getCachedView(R.id.statusTextView)).setText(textRes);
        ((Button) getCachedView(R.id.actionButton)).setOnClickListener(new ActionButtonListener(this));
        ((ImageButton) getCachedView(R.id.goBackButton)).setOnClickListener(new GoBackListener(this));
        // The request event is logged even when no position exists and no load happens.
        trackEvent(2);
        AdPosition adPosition = this.adPosition;
        if (adPosition != null) {
            new NativeAdLoader().loadAd(adPosition, 15000L, new NativeAdListener(this));
        }
        // Only the two success outcomes store the kShouldShowStar flag.
        if (resultType == 0 || resultType == 2) {
            com.orhanobut.hawk.Hawk.put("kShouldShowStar", Boolean.TRUE);
        }
        // The enter event is logged after the request event.
        trackEvent(1);
        // Registration comes last and is undone in onDestroy, so onMessageEvent only runs while
        // the page is alive.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    public View getCachedView(int i) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(Integer.valueOf(i));
        if (view == null) {
            view = getDelegate().findViewById(i);
            if (view == null) {
                return null;
            }
            cache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    // step: 1 enter page, 2 ad request, 3 ad request success, 4 ad show, 5 ad click
    public final void trackEvent(int i) {
        String requestEvent;
        String enterEvent;
        String successEvent;
        String showEvent;
        String clickEvent;
        // Any type outside 0–3 leaves every name empty, and any step outside 1–5 leaves event
        // empty; either way an empty name is still logged. For example, type 2 with step 3 logs
        // "native_downloadsuc_adrequest_success".
        int type = this.resultType;
        String event = "";
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        requestEvent = "";
                        enterEvent = "";
                        successEvent = "";
                        showEvent = "";
                        clickEvent = "";
                    } else {
                        enterEvent = "enter_downloadfail_page";
                        requestEvent = "native_downloadfail_adrequest";
                        successEvent = "native_downloadfail_adrequest_success";
                        showEvent = "native_downloadfail_adshow";
                        clickEvent = "native_downloadfail_adclick";
                    }
                } else {
                    enterEvent = "enter_downloadsuc_page";
                    requestEvent = "native_downloadsuc_adrequest";
                    successEvent = "native_downloadsuc_adrequest_success";
                    showEvent = "native_downloadsuc_adshow";
                    clickEvent = "native_downloadsuc_adclick";
                }
            } else {
                enterEvent = "enter_onetapsetfail_page";
                requestEvent = "native_onetapsetfail_adrequest";
                successEvent = "native_onetapsetfail_adrequest_success";
                showEvent = "native_onetapsetfail_adshow";
                clickEvent = "native_onetapsetfail_adclick";
            }
        } else {
            enterEvent = "enter_onetapsetsuc_page";
            requestEvent = "native_onetapsetsuc_adrequest";
            successEvent = "native_onetapsetsuc_adrequest_success";
            showEvent = "native_onetapsetsuc_adshow";
            clickEvent = "native_onetapsetsuc_adclick";
        }
        switch (i) {
            case 1:
                event = enterEvent;
                break;
            case 2:
                event = requestEvent;
                break;
            case 3:
                event = successEvent;
                break;
            case 4:
                event = showEvent;
                break;
            case 5:
                event = clickEvent;
                break;
        }
        EventTracker.INSTANCE.logEvent(event, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the native ad only if one was stored.
        NativeAd adLoader = this.adLoader;
        if (adLoader != null) {
            adLoader.destroy();
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only the exact string "kHiddenAdvEvent" acts; GONE removes the ad container from layout,
        // and hiddenAdv records that it happened.
        if (Intrinsics.areEqual(event, "kHiddenAdvEvent")) {
            System.out.println("==============result 隐藏广告");
            getCachedView(R.id.advView).setVisibility(View.GONE);
            this.hiddenAdv = true;
        }
    }
}
