/*
 * Robolectric tests that run the app's own ad flows end to end: the splash screen, the home
 * banner, the interstitial on a picture tap, the reward and native loaders and the wait timers.
 * Where a test starts TestServer it answers the app's HTTP calls, and ads load, show and report
 * events inside the test process. Tests advance the main looper through idleUntil and check
 * results through the log, the queue of started activities and the AppStore preferences. Each test
 * begins from reset because the ad singletons keep their state between tests.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.example.wallpapermousse.activity.HomeActivity;
import com.example.wallpapermousse.activity.StartLoadingActivity;
import com.example.wallpapermousse.activity.WallPaperDetailActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.f0_2;
import com.wall.great.wallpapermousse.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.home.HomeItemClickListener;
import app.home.HomeListFragment;
import common.AppStore;
import testsupport.TestServer;

/** Issue 5: the ad flows through the app's own classes, against the Mobile Ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsFlowTest {
    /**
     * Limits in the JSON shape that initLimitConfig parses; AdLimiterTest reuses them, so these
     * numbers set every threshold its tests hit.
     */
    public static final String LIMITS = "{\"limitA\":30,\"limitB\":20,\"limitC\":200,\"limitD\":10,\"limitE\":10,\"limitF\":6,"
            + "\"limitG\":5,\"limitH\":5,\"limitI\":5,\"limitJ\":60,\"limitK\":600,\"limitM\":6}";
    private final Application app = RuntimeEnvironment.getApplication();

    /** Process-wide ad state outlives a test's Application: start each test from scratch. */
    @Before
    public void reset() {
        // Clears every singleton field the flows touch: the gate's positions and readiness flags,
        // all five caches, per-ad request times and each loader's loading flag, so that a load an
        // earlier test left running cannot block the next one.
        LoadingGate gate = LoadingGate.getInstance();
        gate.getItems().clear();
        gate.admobCompleted = gate.bannerReady = gate.configReady = gate.consentGiven = false;
        gate.listener = null;
        gate.activity = null;
        AdCache cache = AdCache.getInstance();
        cache.getOpenCache().clear();
        cache.getInterstitialCache().clear();
        cache.getRewardCache().clear();
        cache.getBannerCache().clear();
        cache.getNativeCache().clear();
        AdLimiter limiter = AdLimiter.getInstance();
        limiter.lastRequestTimes.clear();
        // Leaves limits switched on for every check until ready or a test loads a config.
        limiter.noLimitConfig = true;
        // Restarts the stay timer so time spent in earlier tests does not count toward limitK.
        limiter.lastResumeTime = System.currentTimeMillis();
        OpenAdState.instance.getValue().loading = false;
        BannerAdState.instance.getValue().loading = false;
        RewardAdState.instance.getValue().loading = false;
        InterstitialLoadState.instance.getValue().loading = false;
        AdSlot.lazyInstance.getValue().loaded = false;
        f0_2.failLoads = false;
        // Clears the log so logged sees only this test's messages.
        ShadowLog.clear();
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 400 times. Each pass advances the main looper 50 ms of fake time and sleeps
        // 5 ms of real time so background threads such as the HTTP executor can finish. That gives
        // at most 20 s of looper time, after which the assertion fails if done is still false.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    static boolean logged(String text) {
        // Matches a substring against every log message recorded since the last ShadowLog.clear.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    static SharedPreferences prefs() {
        return AppStore.getInstance().preferences;
    }

    /** Positions as the server names them, limits as Remote Config gives them, a resumed activity. */
    static Activity ready(String... flags) {
        // Each flag becomes a position whose unit id is the flag with a fixed prefix. Loading
        // LIMITS turns the rules on, and the set-up Activity is returned for show calls.
        for (String flag : flags) {
            LoadingGate.getInstance().getItems().add(new AdPosition("ca-app-pub-local/" + flag, flag));
        }
        AdLimiter.getInstance().initLimitConfig(LIMITS);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private String nextStarted() {
        // Pops the next started activity, so each call consumes one; it returns null when none is
        // left.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Records the position callback's events in order. */
    static final class Recorder<AD> extends AdPositionCallback<AD> {
        /**
         * Events in arrival order; ad keeps the last loaded object.
         */
        final List<String> events = new ArrayList<>();
        AD ad;

        @Override public void onLoad(AdPosition p, AD a) { ad = a; events.add("load"); }
        @Override public void onOpen(AdPosition p, AD a) { events.add("open"); }
        @Override public void onImpression(AdPosition p, AD a) { events.add("impression"); }
        @Override public void onClick(AdPosition p) { events.add("click"); }
        @Override public void onClose(AdPosition p) { events.add("close"); }
        @Override public void onFail(AdPosition p) { events.add("fail"); }
        @Override public void onAdTimeout(AdPosition p, AD a) { events.add("timeout"); }
    }

    @Test
    public void coldStartWaitsForSetupShowsTheOpenAdAndGoesHome() throws Exception {
        TestServer.start();
        // can_request_ad marks this as a later launch, so the splash may request the open ad.
        prefs().edit().putBoolean("can_request_ad", true).commit();
        StartLoadingActivity splash = Robolectric.buildActivity(StartLoadingActivity.class).setup().get();
        // Waits for the first started activity, which must be HomeActivity, while the splash
        // finishes.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertEquals(HomeActivity.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());
        // Another 14 s of looper time lets the open-ad flow finish; no second activity may start
        // meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertNull(nextStarted());
        assertTrue(logged("admob_sdk_init_completed"));
        assertTrue(logged("completedAdConfigs"));
        // The config from the server cleared noLimitConfig.
        assertFalse(AdLimiter.getInstance().noLimitConfig);
        assertTrue(logged("first_adrequest_success"));
        assertTrue(logged("first_ad_impression"));
        assertTrue(logged("first_open"));
        assertEquals(1, prefs().getInt("showOpenAdCount", 0));
    }

    @Test
    public void firstLaunchSkipsTheAdAndGoesHomeAfterTheFailAnimation() throws Exception {
        // Without can_request_ad the splash marks adFinished at once, still goes home and logs why
        // no ad was requested.
        StartLoadingActivity splash = Robolectric.buildActivity(StartLoadingActivity.class).setup().get();
        assertTrue(splash.adFinished);
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), nextStarted());
        assertTrue(logged("First in app can not request ad"));
    }

    @Test
    public void reloadOnlyShowsTheAdAndFinishes() throws Exception {
        ready("opened_launch");
        // With isReload the splash shows the open ad and finishes without starting HomeActivity.
        Intent intent = new Intent(app, StartLoadingActivity.class).putExtra("isReload", true);
        StartLoadingActivity splash = Robolectric.buildActivity(StartLoadingActivity.class, intent).setup().get();
        idleUntil(splash::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertTrue(logged("second_ad_impression"));
        assertNull(nextStarted());
    }

    @Test
    public void homeBannerLoadsOnResumeAndHidesWhenLimited() throws Exception {
        TestServer.start();
        ready("banner_home");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout banner = (LinearLayout) home.findView(R.id.bannerLayout);
        // Waits until the banner sits in the layout and consent is recorded; the empty cache shows
        // the banner was handed out rather than kept.
        idleUntil(() -> banner.getChildCount() == 1 && LoadingGate.getInstance().consentGiven);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertNull(AdCache.getInstance().getBannerAd("ca-app-pub-local/banner_home"));

        // A click counts under the banner's unit id; limitForever then sets the banner layout to
        // GONE.
        banner.getChildAt(0).performClick();
        assertEquals(1, AdLimiter.getInstance().getSingleAdClickCount("ca-app-pub-local/banner_home"));
        AdLimiter.getInstance().limitForever();
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** The first home page with its pictures loaded. */
    static HomeListFragment firstPage(HomeActivity home) throws InterruptedException {
        // A one-slot array so the lambda can store the page it finds.
        HomeListFragment[] page = new HomeListFragment[1];
        idleUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Only a page with loaded data qualifies, so callers can tap item 0.
                if (f instanceof HomeListFragment && ((HomeListFragment) f).dataSource.size() > 0) {
                    page[0] = (HomeListFragment) f;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    @Test
    public void pictureTapShowsTheInterstitialAndOpensTheDetailOnClose() throws Exception {
        TestServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeListFragment page = firstPage(home);
        ready("interstitial_clickpic", "reward_wallpaperdetail");
        // Clears the queue so the next started activity is the one caused by the tap.
        shadowOf(app).clearNextStartedActivities();

        // The tap shows the interstitial; once it closes, the detail opens with the picture's URL,
        // one impression is counted and the detail page's reward ad is cached.
        new HomeItemClickListener(page).onItemClick(page.adapter, null, 0);
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(WallPaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(page.dataSource.get(0).record.getPic_url(), detail.getStringExtra("imageUrl"));
        assertTrue(logged("clickpic_ad_impr"));
        assertEquals(1, prefs().getInt("showInterstitialAdCount", 0));
        assertNotNull(AdCache.getInstance().getRewardAd("ca-app-pub-local/reward_wallpaperdetail"));
    }

    @Test
    public void pictureTapWaitTimeoutOpensTheDetailAndHidesTheOverlay() throws Exception {
        TestServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeListFragment page = firstPage(home);
        ready("interstitial_clickpic");
        shadowOf(app).clearNextStartedActivities();
        String id = "ca-app-pub-local/interstitial_clickpic";
        // Marks an interstitial load as already running, so the tap must wait and shows
        // loadingView.
        InterstitialLoadState.instance.getValue().loading = true;

        new HomeItemClickListener(page).onItemClick(page.adapter, null, 0);
        assertEquals(View.VISIBLE, home.findView(R.id.loadingView).getVisibility());
        // The load is reported after the tap; after 11 s of looper time the detail activity has
        // started and loadingView is GONE.
        new AdLoadCallback(id, new InterstitialLoadState()).onAdLoaded(new InterstitialAd(id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(WallPaperDetailActivity.class.getName(), nextStarted());
        assertEquals(View.GONE, home.findView(R.id.loadingView).getVisibility());
    }

    @Test
    public void rewardAndNativeLoadersHandOverShowAndCount() throws Exception {
        Activity host = ready();
        AdPosition rewardPos = new AdPosition("ca-app-pub-local/reward_wallpaperdetail", "reward_wallpaperdetail");
        RewardAdLoader rewardLoader = new RewardAdLoader();
        Recorder<RewardedAd> reward = new Recorder<>();
        RewardAdLoader.loadWithDefaults(rewardLoader, rewardPos, 15000L, reward, false, 8);
        idleUntil(() -> reward.ad != null);
        assertTrue(rewardLoader.initialized);
        int[] earned = new int[1];
        // Showing the reward ad reports open, impression and close in order and grants one reward
        // item.
        reward.ad.show(host, item -> earned[0] = item.amount);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("load", "open", "impression", "close"), reward.events);
        assertEquals(1, earned[0]);
        assertEquals(1, prefs().getInt("showRewardAdCount", 0));

        AdPosition nativePos = new AdPosition("ca-app-pub-local/native_more", "native_more");
        NativeAdLoader nativeLoader = new NativeAdLoader();
        Recorder<NativeAd> nativeAd = new Recorder<>();
        nativeLoader.loadAd(nativePos, 15000L, nativeAd);
        idleUntil(() -> nativeAd.ad != null);
        assertTrue(nativeLoader.initialized);
        NativeAdView view = new NativeAdView(host, null);
        host.setContentView(view);
        // Binding the native ad to a view attached to the activity reports the impression; a click
        // on the view reports click.
        view.setNativeAd(nativeAd.ad);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        assertEquals(List.of("load", "impression", "click"), nativeAd.events);
        assertEquals(1, prefs().getInt("showNativeAdCount", 0));
        // The native_more cache is empty once the ad has gone to the callback.
        assertNull(AdCache.getInstance().getNativeAd("ca-app-pub-local/native_more"));

        // With f0_2.failLoads set, the next native load reports fail and nothing else.
        f0_2.failLoads = true;
        Recorder<NativeAd> failed = new Recorder<>();
        new NativeAdLoader().loadAd(new AdPosition("ca-app-pub-local/x", "native_x"), 15000L, failed);
        idleUntil(() -> !failed.events.isEmpty());
        assertEquals(List.of("fail"), failed.events);
    }

    @Test
    public void waitTimersEndInFailOrTimeoutWhenTheLoadNeverReports() throws Exception {
        AdPosition pos = new AdPosition("ca-app-pub-local/opened_launch", "opened_launch");
        Recorder<AppOpenAd> late = new Recorder<>();
        // The 1000 ms timer starts before the ad loads at 500 ms; by 1100 ms the callback has
        // received only timeout, never load.
        new OpenWaitTimer(1000L, new OpenAdFlag(), pos, late).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        new OpenAdLoadCallback(pos.adUnitId, OpenAdState.instance.getValue()).onAdLoaded(new AppOpenAd(pos.adUnitId));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of("timeout"), late.events);

        Recorder<AppOpenAd> none = new Recorder<>();
        // With an empty cache and no load at all, the same timer ends in fail.
        AdCache.getInstance().getOpenCache().clear();
        new OpenWaitTimer(1000L, new OpenAdFlag(), pos, none).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(List.of("fail"), none.events);
    }
}
