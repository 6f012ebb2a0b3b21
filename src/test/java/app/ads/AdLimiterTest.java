/*
 * Robolectric tests for AdLimiter's rules. Each test writes counters straight into the shared
 * preferences, calls one recording or checking method and asserts whether ads are limited for the
 * day or forever. Every test starts from AdsFlowTest.reset plus the LIMITS JSON, so the thresholds
 * below come from it: limitA 30 daily requests, limitE 10 daily clicks, limitK 600 seconds of
 * stay. The test object subscribes to EventBus and counts "kHiddenAdvEvent" posts in hidden, one
 * for each time a limit was applied.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Issue 5: AdLimiter's rule branches, each as written. */
@RunWith(RobolectricTestRunner.class)
public class AdLimiterTest {
    /**
     * A process-wide singleton, which is why setUp resets it before every test.
     */
    private final AdLimiter limiter = AdLimiter.getInstance();
    /**
     * The day of the year, as in the limiter's stored day fields; today - 1 is used as yesterday.
     */
    private final int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    private int hidden;

    @Subscribe
    public void onEvent(String event) {
        if (event.equals("kHiddenAdvEvent")) {
            hidden++;
        }
    }

    @Before
    public void setUp() {
        // Calls the other test class's reset directly to clear the singletons, then loads LIMITS
        // so the rules apply with known numbers.
        new AdsFlowTest().reset();
        limiter.initLimitConfig(AdsFlowTest.LIMITS);
        // Registered after the reset so hidden counts only this test's events; tearDown
        // unregisters it so finished test objects stop receiving.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private SharedPreferences.Editor edit() {
        return AdsFlowTest.prefs().edit();
    }

    /**
     * A forever limit must set the flag, log its reason event and hide the ads exactly once.
     */
    private void assertForever(String event) {
        assertTrue(limiter.isLimitedForever());
        assertTrue(AdsFlowTest.logged("logEvent: " + event));
        assertEquals(1, hidden);
    }

    @Test
    public void noConfigLimitsAndAnEmptyConfigChangesNothing() {
        // While noLimitConfig is true every check is limited, and an empty or unparsable config
        // keeps it so; only valid JSON turns the rules on, and limitJ 60 lands in unusedLimit.
        limiter.noLimitConfig = true;
        limiter.initLimitConfig("");
        assertTrue(limiter.isLimited(null));
        limiter.initLimitConfig("not json");
        assertTrue(limiter.isLimited(null));
        limiter.initLimitConfig(AdsFlowTest.LIMITS);
        assertFalse(limiter.isLimited(null));
        assertEquals(60, limiter.unusedLimit);
        assertEquals(0, hidden);
    }

    @Test
    public void dailyCountsRollOverOnANewDay() {
        // Every stored day is yesterday with high counts, so the first request and click restart
        // their totals at 1 instead of limiting.
        edit().putInt("requestedDay", today - 1).putInt("maxRequestCountToday", 99)
                .putInt("clickedDay", today - 1).putInt("maxClickCountToday", 99).putInt("a_clicked", 99)
                .putInt("b_clicked", 5).putInt("limitedDay", today - 1).commit();
        limiter.recordRequest();
        limiter.recordClick("a");
        assertEquals(today, limiter.getRequestedDay());
        assertEquals(1, limiter.getMaxRequestCountToday());
        assertEquals(1, limiter.getMaxClickCountToday());
        assertEquals(1, limiter.getSingleAdClickCount("a"));
        assertFalse(limiter.isLimited("a"));
        // b_clicked 5 becomes 1, so the rollover clears every ad's click count, not just the
        // clicked ad's.
        limiter.recordClick("b");
        assertEquals(1, limiter.getSingleAdClickCount("b"));
        assertFalse(limiter.isLimitedForever());

        // A limitedDay of today limits for the day only; the forever flag stays off.
        edit().putInt("limitedDay", today).commit();
        assertTrue(limiter.isLimited(null));
        assertFalse(limiter.isLimitedForever());
    }

    @Test
    public void dailyRequestTotalLimitsForever() {
        // 29 of limitA's 30, so the one recorded request reaches the cap.
        edit().putInt("requestedDay", today).putInt("maxRequestCountToday", 29).commit();
        limiter.recordRequest();
        assertForever("requestlimit_reason_a");
        assertTrue(limiter.isLimited(null));
    }

    @Test
    public void dailyClickTotalLimitsForever() {
        // 9 of limitE's 10, so one click reaches the cap.
        edit().putInt("clickedDay", today).putInt("maxClickCountToday", 9).commit();
        limiter.recordClick("b");
        assertForever("clicklimit_reason_e");
    }

    @Test
    public void requestsOutsideTheWindowArePrunedAndTenInsideLimit() {
        long now = System.currentTimeMillis();
        // Of the three stored times, the one 300 s old is dropped as outside the window and "x" is
        // dropped as unparsable, so a check keeps only the entry 1 s old.
        edit().putStringSet("AllAdRequestTime", Set.of(String.valueOf(now - 300_000), String.valueOf(now - 1000), "x")).commit();
        assertFalse(limiter.isLimited(null));
        assertEquals(Set.of(String.valueOf(now - 1000)), AdsFlowTest.prefs().getStringSet("AllAdRequestTime", null));

        // Adds nine more recent times for i = 2..10, giving ten stored requests inside the window,
        // which reaches limitD 10.
        for (int i = 2; i <= 10; i++) {
            // A copy, because a set returned by getStringSet must not be modified.
            Set<String> times = new java.util.HashSet<>(AdsFlowTest.prefs().getStringSet("AllAdRequestTime", null));
            times.add(String.valueOf(now - i));
            edit().putStringSet("AllAdRequestTime", times).commit();
        }
        assertTrue(limiter.isLimited(null));
        assertForever("requestlimit_reason_cd");
    }

    @Test
    public void clicksOnOneAdLimitOnlyWhenThatAdIsChecked() {
        // The day's click total is 0, so only c's own count matters; clicking "d" raises the total
        // to 1, far below limitE.
        edit().putInt("clickedDay", today).putInt("maxClickCountToday", 0).putInt("c_clicked", 5).commit();
        limiter.recordClick("d");
        assertFalse(limiter.isLimited(null));
        assertFalse(limiter.isLimited("c"));
        // 6 reaches limitF, yet the general check still passes; only a check that names "c"
        // applies the limit.
        edit().putInt("c_clicked", 6).commit();
        assertFalse(limiter.isLimited(null));
        assertTrue(limiter.isLimited("c"));
        assertForever("clicklimit_reason_f");
    }

    @Test
    public void impressionCapsLimitForTheDayOnly() {
        // Each row gives the ad kind used in the preference keys, its cap from LIMITS (limitG, H,
        // I, M) and the letter of its reason event.
        String[][] caps = {{"OpenAd", "5", "g"}, {"NativeAd", "5", "h"}, {"InterstitialAd", "5", "i"}, {"RewardAd", "6", "m"}};
        for (String[] cap : caps) {
            // Each kind starts from empty preferences and an empty log, so logged sees only this
            // kind's event.
            edit().clear().commit();
            org.robolectric.shadows.ShadowLog.clear();
            // One below the cap is not limited.
            edit().putInt("show" + cap[0] + "Day", today).putInt("show" + cap[0] + "Count", Integer.parseInt(cap[1]) - 1).commit();
            assertFalse(cap[0], limiter.isLimited(null));
            edit().putInt("show" + cap[0] + "Count", Integer.parseInt(cap[1])).commit();
            // At the cap but dated yesterday, the count is stale and does not limit.
            edit().putInt("show" + cap[0] + "Day", today - 1).commit();
            assertFalse(cap[0], limiter.isLimited(null));
            // At the cap today, the limit holds for the day only; over the four kinds this hides
            // ads four times.
            edit().putInt("show" + cap[0] + "Day", today).commit();
            assertTrue(cap[0], limiter.isLimited(null));
            assertEquals(today, AdsFlowTest.prefs().getInt("limitedDay", 0));
            assertTrue(AdsFlowTest.logged("logEvent: imprlimit_reason_" + cap[2]));
            assertFalse(limiter.isLimitedForever());
        }
        assertEquals(4, hidden);
    }

    @Test
    public void showingFullScreenAdsCountsImpressionsPerDay() {
        AdPosition pos = new AdPosition("ca-app-pub-local/interstitial_clickpic", "interstitial_clickpic");
        // Yesterday's count of 4 is dropped, so the first impression stores 1; five impressions in
        // all reach limitI 5 and set limitedDay.
        edit().putInt("showInterstitialAdDay", today - 1).putInt("showInterstitialAdCount", 4).commit();
        InterstitialCallback callback = new InterstitialCallback(pos, new InterstitialAd(pos.adUnitId), new AdsFlowTest.Recorder<>());
        callback.onAdImpression();
        assertEquals(1, AdsFlowTest.prefs().getInt("showInterstitialAdCount", 0));
        for (int i = 0; i < 4; i++) {
            callback.onAdImpression();
        }
        assertEquals(5, AdsFlowTest.prefs().getInt("showInterstitialAdCount", 0));
        assertEquals(today, AdsFlowTest.prefs().getInt("limitedDay", 0));
    }

    @Test
    public void stayingLongerThanLimitKLimitsForever() {
        // 599 s since the last resume is under limitK 600; 601 s is over it and limits forever.
        limiter.lastResumeTime = System.currentTimeMillis() - 599_000;
        assertFalse(limiter.isLimited(null));
        limiter.lastResumeTime = System.currentTimeMillis() - 601_000;
        assertTrue(limiter.isLimited(null));
        assertForever("durationlimit_reason_k");
    }

    @Test
    public void aRepeatedRequestWithinLimitBIsRefusedWithoutStoringALimit() {
        // Right after "e" is marked as requested, a check on "e" is refused with reason b, while
        // "f" and the general check pass and nothing is stored or hidden.
        limiter.markAdRequested("e");
        assertTrue(limiter.isLimited("e"));
        assertTrue(AdsFlowTest.logged("logEvent: requestlimit_reason_b"));
        assertFalse(limiter.isLimited("f"));
        assertFalse(limiter.isLimited(null));
        // Moving the last request 21 s back clears limitB 20, so "e" is allowed again.
        limiter.lastRequestTimes.get("e").lastRequestTime -= 21_000;
        assertFalse(limiter.isLimited("e"));
        assertFalse(limiter.isLimitedForever());
        assertEquals(0, hidden);
    }
}
