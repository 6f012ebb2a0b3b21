/*
 * Prepares process-wide state at startup. It stores the resource-chosen system language in
 * AppSettings, builds the shared HTTP client, fills the Kernel singleton, publishes the context in
 * ServiceRegistry, initialises Hawk and sets the can_request_ad preference. Two lifecycle callback
 * objects are then registered: an ActivityTracker built on the LoadingGate singleton, and an
 * inline one that counts started activities to detect leaving and returning to the foreground. On
 * such a return, while LoadingGate reports no consent, the returning activity opens
 * StartLoadingActivity again.
 */
package com.example.wallpapermousse;

import common.AppStore;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.example.wallpapermousse.activity.StartLoadingActivity;
import com.wall.great.wallpapermousse.R;

import com.orhanobut.hawk.Hawk;

import registry.ServiceRegistry;

import java.util.Objects;

import analytics.HttpHub;

import api.AppSettings;

import app.ads.ActivityTracker;
import app.ads.AdLimiter;
import app.ads.LoadingGate;

import http.HttpClient;

import kernel.Kernel;

import config.Config;

import kotlin.jvm.internal.Intrinsics;

public final class MyApplication extends Application {
    /**
     * Activities started and not yet stopped. Example: A starts (1), B starts over it (2), A stops
     * (1), so the app still counts as foreground.
     */
    public int startedActivityCount;
    /**
     * Set when the started count falls to zero and cleared by the next activity start, which is
     * then handled as a return to the foreground; it starts false, so a launch's first activity
     * skips that path.
     */
    public boolean inBackground;

    @Override public void onCreate() {
        super.onCreate();

        // Taken from a string resource, so the value follows whichever resource set Android
        // selects for the current device configuration.
        String s = getString(R.string.system_lang);
        Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.system_lang)");
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        AppSettings.systemLang = s;

        // A failure here is only printed; startup continues without this call having assigned
        // HttpHub.client.
        try {
            HttpHub.client = new HttpClient(this, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Config.Builder builder = new Config.Builder();

        // The Kernel singleton receives context, config and mode before the application is
        // published in ServiceRegistry under the key Context.
        Kernel kernel = Kernel.Holder.instance;
        kernel.context = this;
        kernel.config = new Config(builder);
        kernel.mode = 1;
        ServiceRegistry.register("Context", this);

        // Hawk must be initialised before any Hawk.get or Hawk.put, such as those the activities
        // make.
        Hawk.init(this).build();
        LoadingGate loadingGate = LoadingGate.getInstance();
        Objects.requireNonNull(loadingGate);

        // 注册 ActivityLifecycleCallbacks
        registerActivityLifecycleCallbacks(new ActivityTracker(loadingGate));
        // 初始化广告限制器
        AdLimiter.getInstance().lastResumeTime = System.currentTimeMillis();

        // 首次启动时不允许请求广告，之后的启动才允许
        SharedPreferences.Editor editor;
        // A missing key reads as true, so only the first launch takes this branch:
        // first_app_created becomes false and can_request_ad false; every later launch finds false
        // and sets can_request_ad true.
        if (AppStore.getBoolean("first_app_created", true)) {
            AppStore.getInstance().preferences.edit().putBoolean("first_app_created", false).apply();
            editor = AppStore.getInstance().preferences.edit().putBoolean("can_request_ad", false);
        } else {
            editor = AppStore.getInstance().preferences.edit().putBoolean("can_request_ad", true);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            /**
             * 当 Activity 创建
             *
             * @param activity The Activity being created.
             * @param savedInstanceState The saved state, or null.
             */
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            /**
             * 当某个 Activity 启动
             *
             * @param activity The started Activity.
             */
            @Override
            public void onActivityStarted(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                System.out.println(Intrinsics.stringPlus("start: ", activity.getClass()));
                MyApplication application = MyApplication.this;
                // 每次有一个 Activity 启动时，计数加一
                application.startedActivityCount++;
                // 如果应用已经从后台恢复
                if (application.inBackground) {
                    // 更新标志位，表示应用已恢复到前台
                    application.inBackground = false;
                    System.out.println("应用恢复到前台");
                    Objects.requireNonNull(MyApplication.this);
                    // The loading screen itself is exempt, so starting StartLoadingActivity cannot
                    // trigger another redirect; otherwise, without consent, a new
                    // StartLoadingActivity is launched with isReload set and the method returns
                    // before the log below.
                    if (!(activity instanceof StartLoadingActivity)){
                        if (!LoadingGate.getInstance().consentGiven) {
                            Intent intent = new Intent(activity, StartLoadingActivity.class);
                            intent.putExtra("isReload", true);
                            activity.startActivity(intent);
                            return;
                        }
                    }

                    System.out.println("loading 中");

                }
            }

            /**
             * 当 Activity 可见，处于前台
             *
             * @param activity The resumed Activity.
             */
            @Override
            public void onActivityResumed(Activity activity) {

            }

            /**
             * 当 Activity 暂停
             *
             * @param activity The paused Activity.
             */
            @Override
            public void onActivityPaused(Activity activity) {

            }

            /**
             * 当 Activity 停止
             *
             * @param activity The stopped Activity.
             */
            @Override
            public void onActivityStopped(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                System.out.println(Intrinsics.stringPlus("stop: ", activity.getClass()));
                MyApplication application = MyApplication.this;
                // 每次有一个 Activity 停止，计数减一；没有启动的 Activity 时表示应用进入后台
                if (--application.startedActivityCount == 0) {
                    // Only the stop that brings the count to exactly zero marks the background
                    // state; earlier stops leave it unchanged.
                    application.inBackground = true;
                }
            }



            /**
             * Called when the activity is being destroyed.
             *
             * @param activity The Activity being destroyed.
             */
            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            /**
             * 当 Activity 的状态被保存
             *
             * @param activity The Activity being saved.
             * @param outState The Bundle to store state in.
             */
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }




}
