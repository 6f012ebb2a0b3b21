/*
 * Full-screen wallpaper viewer. Glide loads the imageUrl extra as a bitmap into a zoomable
 * PhotoView, with a loading overlay shown and the set and download buttons hidden until
 * ButtonsRevealListener reacts to the result. The click listeners call back into the static
 * helpers: requestRewardAd gates an action behind a reward ad, and openSettingResult opens the
 * result page and logs its outcome.
 */
package com.example.wallpapermousse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.wallpapermousse.base.BaseActivity;
import com.lxj.xpopup.photoview.PhotoView;
import com.wall.great.wallpapermousse.R;

import app.ads.AdPosition;
import app.ads.LoadingGate;
import app.ads.RewardAdLoader;
import app.analytics.EventTracker;
import app.wallpaper.detail.BackClickListener;
import app.wallpaper.detail.ButtonsRevealListener;
import app.wallpaper.detail.DownloadClickListener;
import app.wallpaper.detail.RewardAdListener;
import app.wallpaper.detail.ScreensaverClickListener;

import com.gyf.immersionbar.ImmersionBar;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class WallPaperDetailActivity extends BaseActivity {
    public boolean isLoading;
    public String imageUrl = "";
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Shows the loading overlay and clears isLoading, then either reports FALSE to the callback at
     * once when "reward_wallpaperdetail" is not configured, or loads a reward ad with a 15000 ms
     * timeout through RewardAdListener.
     */
    public static final void requestRewardAd(WallPaperDetailActivity activity, boolean isDownload, Function1 rewardCallback) {
        Objects.requireNonNull(activity);
        EventTracker.INSTANCE.logEvent("picdetailreward_adrequest", null);
        activity.setLoadingVisible(true);
        activity.isLoading = false;
        AdPosition adConfig = LoadingGate.getInstance().findByKey("reward_wallpaperdetail");
        if (adConfig == null) {
            rewardCallback.invoke(Boolean.FALSE);
        } else {
            RewardAdLoader.loadWithDefaults(new RewardAdLoader(), adConfig, 15000L, new RewardAdListener(activity, rewardCallback, isDownload), false, 8);
        }
    }

    public static final void openSettingResult(WallPaperDetailActivity activity, int type) {
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, WallPaperSettingResultActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        // Type maps as 0 screensaver success, 1 screensaver fail, 2 download success, 3 download
        // fail; any other type logs an empty event name.
        String event = type != 0 ? type != 1 ? type != 2 ? type != 3 ? "" : "click_downloadpic_fail" : "click_downloadpic_suc" : "onetapset_screensaver_fail" : "onetapset_screensaver_suc";
        EventTracker.INSTANCE.logEvent(event, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wall_paper_detail);
        String stringExtra = getIntent().getStringExtra("imageUrl");
        // A missing extra becomes "" so imageUrl is never null when handed to Glide.
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.imageUrl = stringExtra;
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false, 0.2f);
        immersionBar.init();
        // The overlay is shown and both action buttons start invisible, so nothing can be tapped
        // before the image request reports back.
        setLoadingVisible(true);
        getCachedView(R.id.downloadBack).setVisibility(View.INVISIBLE);
        getCachedView(R.id.setHomeBack).setVisibility(View.INVISIBLE);
        ((RequestBuilder) Glide.with(getApplicationContext()).asBitmap().load(this.imageUrl).timeout(30000)).listener(new ButtonsRevealListener(this)).into((PhotoView) getCachedView(R.id.mainImageView));
        ((ImageButton) getCachedView(R.id.goBackButton)).setOnClickListener(new BackClickListener(this));
        CardView setHomeButton = (CardView) getCachedView(R.id.setHomeBack);
        setHomeButton.setOnClickListener(new ScreensaverClickListener(setHomeButton, 800L, this));
        CardView downloadButton = (CardView) getCachedView(R.id.downloadBack);
        downloadButton.setOnClickListener(new DownloadClickListener(downloadButton, 800L, this));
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

    /**
     * 0 and 8 are View.VISIBLE and View.GONE, so false removes the overlay from layout instead of
     * just hiding it.
     */
    public final void setLoadingVisible(boolean visible) {
        RelativeLayout loadingView;
        int visibility;
        if (visible) {
            loadingView = (RelativeLayout) getCachedView(R.id.loadingView);
            visibility = 0;
        } else {
            loadingView = (RelativeLayout) getCachedView(R.id.loadingView);
            visibility = 8;
        }
        loadingView.setVisibility(visibility);
    }
}
