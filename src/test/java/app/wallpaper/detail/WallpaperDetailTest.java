package app.wallpaper.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.example.wallpapermousse.activity.HomeActivity;
import com.example.wallpapermousse.activity.WallPaperDetailActivity;
import com.example.wallpapermousse.activity.WallPaperSettingResultActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lxj.xpopup.photoview.PhotoView;
import com.orhanobut.hawk.Hawk;
import com.wall.great.wallpapermousse.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import app.ads.AdConfigResponseHandler;
import app.ads.AdLimiter;
import app.ads.LoadingGate;
import app.network.ApiClient;
import server.LocalServer;
import testsupport.TestServer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Issue 6: the wallpaper detail page, setting and saving the picture, and the result page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 300 rounds at 100 ms of looper clock give about 30 s; the assert fails the test instead
        // of returning false.
        assertTrue(idle(done, 300));
    }

    /** Runs the main looper (its clock 100 ms a round) until done, at most the given rounds. */
    static boolean idle(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The 20 ms real sleep each round lets work on other threads move on between clock
            // steps.
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    public static long count(String event) {
        // A space is appended to each message before matching "logEvent: " + name + " ", so a name
        // at the end of a line still counts while "x" does not count "x_more".
        return ShadowLog.getLogs().stream().filter(l -> (l.msg + " ").startsWith("logEvent: " + event + " ")).count();
    }

    /** The ad positions and limits from the local server, fetched as the splash and Remote Config do. */
    public static void loadAdPositions() throws Exception {
        TestServer.start();
        // Reads the same JSON document Remote Config would serve and passes its ad_limit_configs
        // string to the limiter.
        try (InputStream in = new URL("http://127.0.0.1:8089/remote_config").openStream()) {
            String config = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            AdLimiter.getInstance().initLimitConfig(new JSONObject(config).getString("ad_limit_configs"));
        }
        BooleanSupplier loaded = () -> LoadingGate.getInstance().findByKey("native_more") != null;
        // The ad list request is tried up to three times, each time waiting up to 30 rounds, until
        // the native_more position is present.
        for (int i = 0; i < 3 && !loaded.getAsBoolean(); i++) {
            ApiClient.post("/api/mousse/get_ads/", null, new AdConfigResponseHandler(LoadingGate.getInstance()));
            idle(loaded, 30);
        }
        assertTrue(loaded.getAsBoolean());
    }

    /** The colour that the server gives the picture of this name. */
    static int serverColor(String name) throws Exception {
        byte[] png = LocalServer.png(name);
        // Reads pixel (0, 0) of the decoded server PNG; callers compare it with an inner pixel
        // such as (5, 5), which matches only for a picture of one colour.
        return BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0);
    }

    private WallPaperDetailActivity openDetail(String name) throws InterruptedException {
        Intent intent = new Intent(app, WallPaperDetailActivity.class).putExtra("imageUrl", "http://127.0.0.1:8089/images/" + name + ".png");
        WallPaperDetailActivity activity = Robolectric.buildActivity(WallPaperDetailActivity.class, intent).setup().get();
        // setHomeBack turning visible marks that the picture has loaded and the action buttons are
        // shown.
        idleUntil(() -> activity.getCachedView(R.id.setHomeBack).getVisibility() == View.VISIBLE);
        return activity;
    }

    private int nextResultType() throws InterruptedException {
        // Peek first so the wait does not consume the intent; a missing type extra gives -1, which
        // fails the caller's assertion.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WallPaperSettingResultActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("type", -1);
    }

    @Before
    public void setUp() throws Exception {
        loadAdPositions();
    }

    @Test
    public void detailShowsThePictureThenTheButtonsAndBackFinishes() throws Exception {
        Intent intent = new Intent(app, WallPaperDetailActivity.class).putExtra("imageUrl", "http://127.0.0.1:8089/images/sea.png");
        WallPaperDetailActivity activity = Robolectric.buildActivity(WallPaperDetailActivity.class, intent).setup().get();
        // Right after setup the loading view shows and the download button is INVISIBLE, not GONE,
        // until the picture arrives.
        assertEquals(View.VISIBLE, activity.getCachedView(R.id.loadingView).getVisibility());
        assertEquals(View.INVISIBLE, activity.getCachedView(R.id.downloadBack).getVisibility());

        idleUntil(() -> activity.getCachedView(R.id.downloadBack).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.getCachedView(R.id.loadingView).getVisibility());
        assertNotNull(((PhotoView) activity.getCachedView(R.id.mainImageView)).getDrawable());

        activity.getCachedView(R.id.goBackButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setButtonWatchesTheRewardAdThenSetsTheWallpaper() throws Exception {
        WallPaperDetailActivity activity = openDetail("forest");
        long requests = count("onetapset_adrequest");
        activity.getCachedView(R.id.setHomeBack).performClick();
        activity.getCachedView(R.id.setHomeBack).performClick();
        // Two quick taps give only one onetapset_adrequest event, so a tap while a request is
        // pending does not ask again.
        assertEquals(requests + 1, count("onetapset_adrequest"));

        assertEquals(0, nextResultType());
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Result type 0, plus the system wallpaper matching forest's colour, shows the wallpaper
        // was set.
        assertEquals(serverColor("forest"), wallpaper.getPixel(5, 5));
    }

    @Test
    public void downloadButtonSavesThePictureToTheDevicePictures() throws Exception {
        WallPaperDetailActivity activity = openDetail("desert");
        activity.getCachedView(R.id.downloadBack).performClick();

        // Type 2 is the download success result; the first insert's RELATIVE_PATH is Pictures, and
        // the image at id 1 is read back to check its width and its colour against desert.
        assertEquals(2, nextResultType());
        ContentResolver resolver = activity.getContentResolver();
        ContentValues values = shadowOf(resolver).getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        Bitmap file;
        try (InputStream in = resolver.openInputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"))) {
            file = BitmapFactory.decodeStream(in);
        }
        assertEquals(90, file.getWidth());
        assertEquals(serverColor("desert"), file.getPixel(5, 5));
    }

    @Test
    public void aPictureThatFailsToLoadGivesTheFailureResults() throws Exception {
        WallPaperDetailActivity activity = openDetail("lake");
        // Pointing imageUrl at a missing path makes both actions fail when they are invoked
        // directly, giving result 1 for a failed set and 3 for a failed download.
        activity.imageUrl = "http://127.0.0.1:8089/missing.png";
        new SetWallpaperAction(activity).invoke(Boolean.FALSE);
        assertEquals(1, nextResultType());
        new DownloadWallpaperAction(activity).invoke(Boolean.FALSE);
        assertEquals(3, nextResultType());
    }

    @Test
    public void closingTheRewardAdEarlyOffersToWatchAgainAndNoAdLetsTheActionRun() throws Exception {
        WallPaperDetailActivity activity = openDetail("snow");
        boolean[] ran = new boolean[1];
        Function1<Boolean, Unit> action = earned -> {
            ran[0] = true;
            return Unit.INSTANCE;
        };
        View loading = activity.getCachedView(R.id.loadingView);
        // Loading is shown first so the test can check that onClose hides it.
        activity.setLoadingVisible(true);
        // Closing the reward ad shows the tip with not_get_reward_download and leaves the action
        // not run.
        new RewardAdListener(activity, action, true).onClose(LoadingGate.getInstance().findByKey("reward_wallpaperdetail"));
        shadowOf(Looper.getMainLooper()).idle();
        TextView tip = activity.getWindow().getDecorView().findViewById(R.id.tipContentLabel);
        assertTrue(tip.getText().toString().contains(activity.getString(R.string.not_get_reward_download)));
        assertTrue(!ran[0]);
        assertEquals(View.GONE, loading.getVisibility());

        long retries = count("watchvideoreward_adrequest");
        // The tip's watchVideo button makes exactly one new reward-ad request and shows loading
        // again, and the action eventually runs.
        activity.getWindow().getDecorView().findViewById(R.id.watchVideo).performClick();
        assertEquals(retries + 1, count("watchvideoreward_adrequest"));
        assertEquals(View.VISIBLE, loading.getVisibility());
        idleUntil(() -> ran[0]);

        ran[0] = false;
        // With the position list cleared there is no reward ad to show, so requestRewardAd runs
        // the action at once, as the assertion with no idling shows.
        LoadingGate.getInstance().getItems().clear();
        WallPaperDetailActivity.requestRewardAd(activity, false, action);
        assertTrue(ran[0]);
    }

    @Test
    public void resultPageShowsEachTypeItsNativeAdAndItsButtons() throws Exception {
        // Both arrays are indexed by type: 0 is set success, 1 set failure, 2 download success and
        // 3 download failure.
        int[] texts = {R.string.app_set_wall_paper_success, R.string.app_set_wall_paper_fail,
                R.string.app_download_wall_paper_success, R.string.app_download_wall_paper_fail};
        String[] pages = {"onetapsetsuc", "onetapsetfail", "downloadsuc", "downloadfail"};
        openDetail("hill");
        for (int type = 0; type < 4; type++) {
            String page = pages[type];
            // The star flag is cleared each round; success types 0 and 2 set it back to true, and
            // failure types leave it false.
            Hawk.put("kShouldShowStar", false);
            Intent intent = new Intent(app, WallPaperSettingResultActivity.class).putExtra("type", type);
            WallPaperSettingResultActivity activity = Robolectric.buildActivity(WallPaperSettingResultActivity.class, intent).setup().get();
            assertEquals(activity.getString(texts[type]), ((TextView) activity.getCachedView(R.id.statusTextView)).getText().toString());
            assertTrue(count("enter_" + page + "_page") > 0);
            assertEquals(type % 2 == 0, Hawk.get("kShouldShowStar", false));

            // Types 0 and 2 use the two ad positions; 1 and 3 ask within the limiter's 20 s of them.
            NativeAdView adv = (NativeAdView) activity.getCachedView(R.id.advView);
            if (type % 2 == 0) {
                idleUntil(() -> adv.getVisibility() == View.VISIBLE && count("native_" + page + "_adshow") > 0);
                // The view's nativeAd is the activity's adLoader object itself.
                assertTrue(adv.nativeAd == activity.adLoader);
            }
            // Posting kHiddenAdvEvent on the default EventBus hides the ad view at once, for every
            // type.
            EventBus.getDefault().post("kHiddenAdvEvent");
            assertEquals(View.GONE, adv.getVisibility());

            // Type 0 closes through its action button, which also starts HomeActivity; the other
            // types close through the back button.
            activity.getCachedView(type == 0 ? R.id.actionButton : R.id.goBackButton).performClick();
            assertTrue(activity.isFinishing());
            if (type == 0) {
                assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
