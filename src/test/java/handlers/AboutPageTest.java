/*
 * Robolectric tests of AboutMeActivity and BaseWebActivity. The about rows start BaseWebActivity
 * with the service-rule and privacy URLs, and the back button finishes. The page's native ad
 * becomes visible, hides on the kHiddenAdvEvent EventBus post and is destroyed with the activity.
 * The web page loads its URL and shows the page title. Results are read from the started-activity
 * queue, from the logged event counts that WallpaperDetailTest.count returns and from the views
 * themselves.
 */
package handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.wallpapermousse.activity.AboutMeActivity;
import com.example.wallpapermousse.base.BaseWebActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.wall.great.wallpapermousse.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.wallpaper.detail.WallpaperDetailTest;

/** Issue 7: the about page, its native ad and the web page. */
@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aboutRowsOpenTheirPagesAndBackFinishes() {
        AboutMeActivity activity = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        // Opening the about page should already have logged entering it and a native ad request.
        assertTrue(WallpaperDetailTest.count("enter_more_page") > 0);
        assertTrue(WallpaperDetailTest.count("native_more_adrequest") > 0);

        activity.findView(R.id.serviceRuleItem).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees the privacy
        // row's intent.
        Intent rules = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/service_rule.html", rules.getStringExtra("url"));
        activity.findView(R.id.privacyItem).performClick();
        assertEquals("http://127.0.0.1:8089/privacy.html", shadowOf(app).getNextStartedActivity().getStringExtra("url"));

        activity.findView(R.id.goBackButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutNativeAdShowsIsHiddenOnTheEventAndIsReleased() throws Exception {
        WallpaperDetailTest.loadAdPositions();
        // The page the about page is opened from, which the ads load on.
        Robolectric.buildActivity(BaseWebActivity.class, new Intent(app, BaseWebActivity.class).putExtra("url", "about:blank")).setup();
        ActivityController<AboutMeActivity> controller = Robolectric.buildActivity(AboutMeActivity.class).setup();
        AboutMeActivity activity = controller.get();
        NativeAdView adv = (NativeAdView) activity.findView(R.id.advView);
        // This waits until the ad view turns visible.
        WallpaperDetailTest.idleUntil(() -> adv.getVisibility() == View.VISIBLE);
        assertNotNull(activity.nativeAd);

        EventBus.getDefault().post("kHiddenAdvEvent");
        // Checked right after the post, so the ad view must be hidden before post returns.
        assertEquals(View.GONE, adv.getVisibility());
        controller.pause().stop().destroy();
        // Destroying the activity is expected to destroy its native ad.
        assertTrue(activity.nativeAd.destroyed);
    }

    @Test
    public void webPageLoadsTheUrlShowsItsTitleAndBackFinishes() throws Exception {
        WallpaperDetailTest.loadAdPositions();
        String url = app.getString(R.string.privacy_url);
        Intent intent = new Intent(app, BaseWebActivity.class).putExtra("url", url);
        BaseWebActivity activity = Robolectric.buildActivity(BaseWebActivity.class, intent).setup().get();
        WebView webView = (WebView) activity.findCachedView(R.id.webView);
        // The shadow records the last URL passed to loadUrl, which must be the privacy_url string.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // Robolectric's WebView draws nothing: the page is fetched here and its title handed over
        // as the browser would on finishing the page.
        String html;
        // This is a real HTTP fetch, so whatever serves privacy_url must be running.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Seven is the length of "<title>"; for "<title>Privacy Policy</title>" this gives Privacy
        // Policy.
        String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        // The registered WebViewClient gets a WebView whose getTitle returns the fetched title,
        // and the activity should copy it into webTitleText.
        shadowOf(webView).getWebViewClient().onPageFinished(new WebView(activity) {
            @Override
            public String getTitle() {
                return title;
            }
        }, url);
        assertEquals("Privacy Policy", ((TextView) activity.findCachedView(R.id.webTitleText)).getText().toString());

        activity.findCachedView(R.id.goBackButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
