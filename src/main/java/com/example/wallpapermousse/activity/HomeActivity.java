/*
 * Runs the home screen. onCreate wires the more button, hides the red dot once a Hawk flag is set,
 * fires tag list, blocked check and update info requests whose callbacks take this activity, shows
 * the star rating dialog at most once, and registers for EventBus. Each onResume tries to place
 * the home banner: it fails fast when LoadingGate has no activity, the unit id is empty or
 * AdLimiter blocks forever, reuses a cached AdView when present, and otherwise starts a wait timer
 * and requests a new AdView through the shared BannerAdState. A kHiddenAdvEvent message turns
 * banner loading off and clears the banner area.
 */
package com.example.wallpapermousse.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.wallpaper.detail.ActionHandler;
import handlers.BannerAdCallback;
import handlers.BlockAlertConfirmListener;
import handlers.BlockCheckCallback;
import handlers.ShowMoreClickListener;
import handlers.TagListCallback;
import handlers.UpdateInfoCallback;

import com.example.wallpapermousse.base.BaseActivity;
import com.example.wallpapermousse.bean.HomeCategoryBean;
import com.wall.great.wallpapermousse.R;

import app.log.Logger;

import com.orhanobut.hawk.Hawk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import dialog.StarRatingDialog;

import app.analytics.EventTracker;

import api.AppSettings;

import app.ads.AdCache;
import app.ads.AdLimiter;
import app.ads.AdLogUtil;
import app.ads.AdPosition;
import app.ads.AdPositionBannerListener;
import app.ads.AdWaitTimer;
import app.ads.BannerAdLoadCallback;
import app.ads.BannerAdState;
import app.ads.LoadingGate;
import app.ads.TimerFlag;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;

public final class HomeActivity extends BaseActivity {
    /**
     * Cleared by kHiddenAdvEvent; nothing here sets it back, so later resumes of this instance
     * skip the banner.
     */
    public boolean bannerEnabled = true;
    /**
     * Starts as the shared immutable empty list, so whatever fills it has to assign a new list
     * instead of adding to this one.
     */
    public List<HomeCategoryBean.Data> categories = Collections.emptyList();

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Non-cancelable, so the dialog only closes through its confirm button, handled by
     * BlockAlertConfirmListener.
     */
    public static final void showBlockedDialog(HomeActivity homeActivity) {
        Objects.requireNonNull(homeActivity);
        new AlertDialog.Builder(homeActivity)
                .setMessage(R.string.block_alert_tip)
                .setPositiveButton(R.string.block_alert_confirm, new BlockAlertConfirmListener())
                .setCancelable(false)
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        applyImmersionBar(R.id.home_nav, true);

        ImageButton imageButton = (ImageButton) findView(R.id.show_more);
        imageButton.setOnClickListener(new ShowMoreClickListener(this, this));

        // A missing key reads as false, so the dot shows until the flag is stored; INVISIBLE keeps
        // the dot's layout space.
        Boolean showedMorePage = Hawk.get("kShowedMorePage", false);
        Intrinsics.checkNotNullExpressionValue(showedMorePage, "showed");
        if (showedMorePage) {
            findView(R.id.redIcon).setVisibility(View.INVISIBLE);
        }

        // The three requests are issued back to back without waiting for each other; each callback
        // receives this activity to act on the reply.
        AppSettings.request("/api/mousse/tag_list/", null, new TagListCallback(this));

        AppSettings.request("/api/mousse/if_blocked/", null, new BlockCheckCallback(this));

        Map<String, String> updateParams = Collections.singletonMap("current_version", "1.0.8");
        Intrinsics.checkNotNullExpressionValue(updateParams, "singletonMap(pair.first, pair.second)");

        AppSettings.request("/api/mousse/update_info/", updateParams, new UpdateInfoCallback(this));

        // kShouldShowStar is consumed whenever it is found true, and kHasShowedStarView limits the
        // dialog to one showing. Example: a true flag on first check shows the dialog; a later
        // true flag is only cleared again.
        Boolean shouldShowStar = Hawk.get("kShouldShowStar", false);
        Intrinsics.checkNotNullExpressionValue(shouldShowStar, "shouldShow");
        if (shouldShowStar) {
            Hawk.put("kShouldShowStar", false);
            Boolean hasShowed = Hawk.get("kHasShowedStarView", false);

            if(!hasShowed){
                Hawk.put("kHasShowedStarView", true);
                new StarRatingDialog(this).show();
            }

        }

        EventTracker.INSTANCE.logEvent("enter_main", null);


        // 注册事件总线，监听广告隐藏
        EventBus.getDefault().register(this);
    }

    /**
     * Null lookups are not cached, so an absent id is searched again on each call.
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
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen requests the banner again, subject to
        // the checks below.
        if (bannerEnabled) {
            LoadingGate loadingGate = LoadingGate.getInstance();
            AdPosition adPosition = loadingGate.findByKey("banner_home");
            if (adPosition != null) {
                // One TimerFlag is shared by the AdWaitTimer and the ActionHandler created below.
                TimerFlag timer = new TimerFlag();
                BannerAdCallback bannerAdCallback = new BannerAdCallback(this);

                Intrinsics.checkNotNullParameter(adPosition, "adPosition");
                Intrinsics.checkNotNullParameter(bannerAdCallback, "callback");

                Logger.log(Intrinsics.stringPlus("loadAd: ", adPosition));

                LoadingGate gate = LoadingGate.getInstance();
                // The activity held by LoadingGate is used, not necessarily this one; with none,
                // the callback fails at once.
                Activity activity = gate.activity;
                if (activity == null) {
                    Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), adPosition, "+++No activity"));
                    bannerAdCallback.onFail(adPosition);
                    return;
                }

                String adUnitId = adPosition.adUnitId;
                boolean isEmpty = adUnitId == null || adUnitId.length() == 0;
                if (isEmpty) {
                    Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), adPosition, "+++No id"));
                    bannerAdCallback.onFail(adPosition);
                    return;
                }

                AdLimiter adLimiter = AdLimiter.getInstance();
                if (adLimiter.isLimitedForever()) {
                    Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), adPosition, "+++isLimitedForever"));
                    bannerAdCallback.onFail(adPosition);
                    return;
                }

                // A cached AdView gets a listener bound to this callback so its later events reach
                // this screen, and is delivered immediately without starting the wait timer.
                AdCache adCache = AdCache.getInstance();
                AdView cachedAd = adCache.getBannerAd(adPosition.adUnitId);
                if (cachedAd != null) {
                    Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), adPosition, "+++Get cache ad"));
                    AdPositionBannerListener newListener =
                            new AdPositionBannerListener(adPosition, cachedAd, bannerAdCallback);
                    cachedAd.setAdListener(newListener);
                    bannerAdCallback.onLoad(adPosition, cachedAd);
                    return;
                }

                // Started before the limit, loading and activity checks below, so it is running
                // even when they return without requesting.
                AdWaitTimer adWaitTimer = new AdWaitTimer(20000L, timer, adPosition, bannerAdCallback);
                adWaitTimer.start();

                BannerAdState bannerAdState = BannerAdState.instance.getValue();
                String adId = adPosition.adUnitId;

                ActionHandler action = new ActionHandler(timer);

                Objects.requireNonNull(bannerAdState);
                Intrinsics.checkNotNullParameter(adId, "id");
                // Each resume replaces the listener on the shared state with a new ActionHandler.
                bannerAdState.listener = action;

                // 检查是否被限制加载
                if (AdLimiter.getInstance().isLimited(adId)) {
                    // The cast holds because the listener was set to an ActionHandler just above.
                    Logger.log("It is limited");
                    BannerAdState.BannerAdStateListener listener = bannerAdState.listener;
                    if (listener != null) {
                        ((ActionHandler) listener).setInitialized();
                    }
                    return;
                }

                // 检查是否正在加载中
                if (bannerAdState.loading) {
                    // A request already in flight is not repeated; this call has only replaced the
                    // listener.
                    Logger.log(Intrinsics.stringPlus(adId, "+++isRequesting"));
                    return;
                }

                // 获取 Activity 上下文
                Activity adActivity = LoadingGate.getInstance().activity;
                if (adActivity == null) {
                    Logger.log(Intrinsics.stringPlus(adId, "+++No activity"));
                    BannerAdState.BannerAdStateListener listener = bannerAdState.listener;
                    if (listener != null) {
                        ((ActionHandler) listener).setInitialized();
                    }
                    return;
                }

                // 标记为加载中，并请求新广告
                Logger.log(Intrinsics.stringPlus(adId, "+++LoadNewAd"));
                // Set before the request so an overlapping resume stops at the loading check
                // above.
                bannerAdState.loading = true;

                // 记录广告请求
                AdLimiter limiter = AdLimiter.getInstance();
                // The request is counted in total and for this id before the load begins.
                limiter.recordRequest();
                AdLimiter.getInstance().markAdRequested(adId);


                // 创建广告视图并设置广告单元 ID 和广告大小
                AdView newAd = new AdView(adActivity);
                newAd.setAdUnitId(adId);
                newAd.setAdSize(AdSize.BANNER);

                // 设置广告加载回调
                BannerAdLoadCallback bannerAdLoadCallback = new BannerAdLoadCallback(adId, bannerAdState, newAd);
                // The load callback is given the id, the shared state and this AdView.
                newAd.setAdListener(bannerAdLoadCallback);

                // 构建并加载广告
                AdRequest.Builder builder = new AdRequest.Builder();
                newAd.loadAd(new AdRequest(builder));
            }

            return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除事件总线监听
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (Intrinsics.areEqual(event, "kHiddenAdvEvent")) {
            System.out.println("==============home隐藏广告");
            // Stops future onResume loads; the lines after it empty and hide the banner container.
            bannerEnabled = false;
            ((LinearLayout) findView(R.id.bannerLayout)).removeAllViews();
            ((LinearLayout) findView(R.id.bannerLayout)).setVisibility(View.GONE);
        }
    }
}
