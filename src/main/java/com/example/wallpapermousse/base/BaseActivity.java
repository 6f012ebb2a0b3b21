/*
 * Measures how long a page goes untouched, reports each span as an analytics event, and can make
 * the ad limit permanent when one span runs too long. A touch release or onStop reports the time
 * since noActionStartTime and restarts the clock. onResume also restarts it and starts a
 * one-second timer that compares the same field with the limiter's unusedLimit. The field is
 * volatile because the timer thread reads it while the main thread rewrites it.
 */
package com.example.wallpapermousse.base;

import android.os.Bundle;
import android.view.MotionEvent;

import com.wall.great.wallpapermousse.R;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.TimerTask;

import app.log.Logger;

import app.ads.AdLimiter;
import ads.AdRequestSettings;

import app.analytics.EventTracker;

import common.AppStore;

public class BaseActivity extends AppCompatActivity {

    /**
     * Null before the first resume and after each stop, and replaced on every resume.
     */
    public Timer idleTimer;
    public ImmersionBar immersionBar;
    public volatile long noActionStartTime = System.currentTimeMillis();

    public BaseActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
    }

    /**
     * Styles the status bar for this activity and keeps the instance in immersionBar: titleBarId
     * names the view padded below the status bar, and darkFont picks dark status icons.
     */
    public void applyImmersionBar(int titleBarId, boolean darkFont) {
        ImmersionBar bar = ImmersionBar.with(this);
        this.immersionBar = bar;
        bar.titleBar(titleBarId);
        bar.statusBarDarkFont(darkFont, 0.2f);
        // Turns on the keyboard flag while leaving the keyboard mode unchanged.
        bar.keyboardEnable(true);
        bar.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting here means time spent away from the page never counts as idle time.
        noActionStartTime = System.currentTimeMillis();
        Logger.log("pageNoActionStartTime\u8d4b\u503c1----" + noActionStartTime);
        // While ads are limited, no timer starts, but touches and stops still report idle time.
        if (AdLimiter.getInstance().isLimited(null)) {
            return;
        }
        // A resume without a stop keeps the last visit's timer, so it is cancelled first.
        if (idleTimer != null) {
            idleTimer.cancel();
        }
        Timer timer = new Timer();
        idleTimer = timer;
        // Once per second, check whether the page has stayed idle past the limit.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Once the limit is permanent this branch is skipped and the timer cancels itself
                // below; a tick that stays under the limit returns and keeps the timer running.
                if (!AdLimiter.getInstance().isLimitedForever()) {
                    AdLimiter limiter = AdLimiter.getInstance();
                    long startTime = BaseActivity.this.noActionStartTime;
                    long idleDuration = System.currentTimeMillis() - startTime;
                    AdRequestSettings.getInstance();
                    boolean limitReached = false;
                    // Example: with unusedLimit 30, the limit fires on the first tick
                    // past 30000 ms of idling, so it can be up to about one second late.
                    if (AppStore.getBoolean("can_request_ad", false)
                            && idleDuration > limiter.unusedLimit * 1000) {
                        // Hitting the limit logs one event, makes the limit permanent and ends the
                        // timer on this same tick.
                        EventTracker.INSTANCE.logEvent("durationlimit_reason_j", null);
                        Logger.log("checkPageTime: noActionStartTime=" + startTime);
                        Logger.log("checkPageTime: noActionDuration=" + idleDuration);
                        Logger.log(new StringBuilder("\u5355\u4e2a\u9875\u9762\u6ca1\u6709\u4efb\u4f55\u64cd\u4f5c\uff08\u53ef\u89c6\uff09\uff0c\u4e14\u505c\u7559\u65f6\u957f\u8d85\u8fc7")
                                .append(limiter.unusedLimit).append('\u79d2').toString());
                        limiter.limitForever();
                        limitReached = true;
                    }
                    if (!limitReached) {
                        return;
                    }
                }
                Timer activeTimer = BaseActivity.this.idleTimer;
                if (activeTimer != null) {
                    activeTimer.cancel();
                }
            }
        }, 0L, 1000L);
    }

    @Override
    public void onStop() {
        super.onStop();
        reportNoActionDuration();
        Timer timer = this.idleTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.idleTimer = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Action 1 is MotionEvent.ACTION_UP, so each finished tap or drag reports and restarts the
        // idle clock; the event is passed on either way.
        if (ev != null && ev.getAction() == 1) {
            reportNoActionDuration();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sends the time since noActionStartTime, in milliseconds cast to int, as "no_action_" plus
     * the runtime class name, then restarts the clock. For example, 4500 ms untouched in
     * BaseWebActivity sends no_action_BaseWebActivity with value 4500.
     */
    public final void reportNoActionDuration() {
        long duration = System.currentTimeMillis() - this.noActionStartTime;
        Logger.log("updateNoActionDuration: " + duration);
        Logger.log("pageNoActionStartTime----------" + noActionStartTime);
        EventTracker.Companion tracker = EventTracker.Companion;
        String eventName = "no_action_" + getClass().getSimpleName();
        HashMap hashMap = new HashMap();
        hashMap.put("value", Integer.valueOf((int) duration));
        tracker.logEvent(eventName, hashMap);
        noActionStartTime = System.currentTimeMillis();
        Logger.log("pageNoActionStartTime\u8d4b\u503c2----" + noActionStartTime);
    }
}
