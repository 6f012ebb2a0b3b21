/*
 * Robolectric tests of what happens around app start and the ad gate. A second
 * Application.onCreate turns on ad requests, and a return from the background without consent
 * starts the splash again with isReload. An idle touch is reported, a long idle spell sets the
 * permanent ad limit, and a resume without a stop replaces the idle Timer. The tests drive real
 * activities through ActivityController and read results from the singletons LoadingGate,
 * AdLimiter and AppStore, the started-activity queue and ShadowLog.
 */
package com.example.wallpapermousse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.Timer;
import java.util.TimerTask;

import com.example.wallpapermousse.activity.StartLoadingActivity;
import com.example.wallpapermousse.base.BaseWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.ads.AdLimiter;
import app.ads.AdsFlowTest;
import app.ads.LoadingGate;
import common.AppStore;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * True when any message ShadowLog has captured so far contains the text.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void firstLaunchBlocksAdRequestsAndLaterLaunchesAllowThem() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        // The true defaults mean these pass only when both keys are stored as false, as the test
        // expects the launch Robolectric already ran to leave them.
        assertFalse(AppStore.getBoolean("first_app_created", true));
        assertFalse(AppStore.getBoolean("can_request_ad", true));

        // Calling onCreate again plays a later launch over the stored preferences, which should
        // now allow ad requests.
        application.onCreate();
        assertTrue(AppStore.getBoolean("can_request_ad", false));
    }

    @Test
    public void returningFromBackgroundWithoutConsentReopensTheSplashAsReload() {
        // Without consent the gate is expected to send the user back to the splash on the next
        // start.
        LoadingGate.getInstance().consentGiven = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class).putExtra("url", "about:blank");
        ActivityController<BaseWebActivity> controller = Robolectric.buildActivity(BaseWebActivity.class, intent).setup();
        // setup runs create, start and resume, after which the gate must hold this activity.
        assertSame(controller.get(), LoadingGate.getInstance().activity);

        controller.pause().stop();
        assertNull(LoadingGate.getInstance().activity);
        // Starting again after the stop is what counts as a return from the background.
        controller.start();

        Intent reopened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartLoadingActivity.class.getName(), reopened.getComponent().getClassName());
        assertTrue(reopened.getBooleanExtra("isReload", false));
    }

    @Test
    public void idleSpansAreReportedAndALongIdleSpellLimitsAdsForGood() throws Exception {
        // commit stores the flag before the activity is built.
        AppStore.getInstance().preferences.edit().putBoolean("can_request_ad", true).commit();
        AdLimiter limiter = AdLimiter.getInstance();
        limiter.initLimitConfig("{\"limitA\":30,\"limitB\":20,\"limitC\":200,\"limitD\":10,\"limitE\":10,\"limitF\":6,"
                + "\"limitG\":5,\"limitH\":5,\"limitI\":5,\"limitJ\":0,\"limitK\":600,\"limitM\":6}");
        limiter.lastResumeTime = System.currentTimeMillis();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class).putExtra("url", "about:blank");
        BaseWebActivity activity = Robolectric.buildActivity(BaseWebActivity.class, intent).setup().get();

        long now = SystemClock.uptimeMillis();
        // A finger-up at (0, 0) with down and event time both now; it should make the activity log
        // the no_action event with a value.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(logged("logEvent: no_action_BaseWebActivity {value="));

        // The limit is set asynchronously, so this polls every 100 ms for at most 50 rounds, about
        // 5 s, and stops as soon as it is set.
        for (int i = 0; i < 50 && !limiter.isLimitedForever(); i++) {
            Thread.sleep(100);
        }
        assertTrue(limiter.isLimitedForever());
        assertTrue(logged("logEvent: durationlimit_reason_j"));
    }

    @Test
    public void aResumeWithoutAStopCancelsTheLastVisitsIdleTimer() {
        new AdsFlowTest().reset();
        AdLimiter.getInstance().initLimitConfig(AdsFlowTest.LIMITS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class).putExtra("url", "about:blank");
        ActivityController<BaseWebActivity> controller = Robolectric.buildActivity(BaseWebActivity.class, intent).setup();
        // Kept to check afterwards that the first visit's Timer was cancelled.
        Timer first = controller.get().idleTimer;

        controller.pause().resume();
        assertNotSame(first, controller.get().idleTimer);
        // A cancelled java.util.Timer throws IllegalStateException on schedule, so this shows the
        // first timer was cancelled by the pause and resume.
        assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 60_000));
        controller.pause().stop();
    }
}
