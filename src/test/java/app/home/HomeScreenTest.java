/*
 * Drives HomeActivity end to end against the local TestServer, which is started before each test.
 * The tests cover the tabs and pager, the paged wallpaper grid with load-more success and failure,
 * the blocked-language dialog, the update and rating dialogs, and the red dot on the About entry.
 * idleUntil does all the waiting: it advances the main looper clock and sleeps so network threads
 * can finish, then asserts. home waits for the three tabs and page waits for a fragment's first
 * data, so each test starts from a loaded screen.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.wallpapermousse.activity.AboutMeActivity;
import com.example.wallpapermousse.activity.HomeActivity;
import com.orhanobut.hawk.Hawk;
import com.wall.great.wallpapermousse.R;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import analytics.HttpHub;
import api.AppSettings;
import dialog.StarRatingDialog;
import http.HttpClient;
import testsupport.TestServer;

/** Issue 4: the home screen against the local server. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() {
        TestServer.start();
    }

    /**
     * Each round moves the paused main looper 50 ms ahead and sleeps 10 ms of real time for
     * background work. The loop stops after 15 s of wall time, and the final assert fails the test
     * instead of returning quietly.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private HomeActivity home() throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout tabs = (LinearLayout) activity.findView(R.id.tabsLayout);
        // Tabs appear only after the tag data arrives, so waiting for three children is how the
        // caller knows loading finished.
        idleUntil(() -> tabs.getChildCount() == 3);
        return activity;
    }

    private HomeListFragment page(HomeActivity activity, int tagId) throws InterruptedException {
        // Finds the page by tagId among the attached fragments and waits for its first items; a
        // tag with no such fragment fails with an AssertionError.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeListFragment && ((HomeListFragment) f).tagId == tagId) {
                HomeListFragment page = (HomeListFragment) f;
                idleUntil(() -> page.dataSource.size() > 0);
                return page;
            }
        }
        throw new AssertionError("no page for tag " + tagId);
    }

    @Test
    public void oneTabAndOnePagePerTag() throws Exception {
        HomeActivity activity = home();
        LinearLayout tabs = (LinearLayout) activity.findView(R.id.tabsLayout);
        assertEquals("Nature", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Animals", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
        // No alert dialog at start also shows the app is not blocked under the default language.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Tapping the third tab should select it, deselect the first and move the pager to index
        // 2, whose page belongs to tag 3 and serves the animals images.
        tabs.getChildAt(2).performClick();
        idleUntil(() -> tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        assertEquals(2, ((ViewPager) activity.findView(R.id.homePager)).getCurrentItem());
        assertTrue(page(activity, 3).dataSource.get(0).record.getPic_url().endsWith("/images/animals_01.png"));
    }

    @Test
    public void gridLoadsPagesUntilTheLastOne() throws Exception {
        HomeListFragment page = page(home(), 1);
        RecyclerView list = (RecyclerView) page.findCachedView(R.id.recycleView);
        // The first page holds 15 items in a 3-column grid; the wait below holds until the first
        // cell's image has a drawable.
        assertEquals(15, page.dataSource.size());
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        idleUntil(() -> list.getChildCount() > 0
                && ((ImageView) list.getChildAt(0).findViewById(R.id.picImage)).getDrawable() != null);

        // Scrolling to the last item triggers load-more: page 2 adds 5 items to reach 20, and the
        // module then reports End, so 20 is the whole list for this tag.
        list.scrollToPosition(page.adapter.getItemCount() - 1);
        idleUntil(() -> page.dataSource.size() == 20);
        assertEquals(2, page.page);
        assertEquals(LoadMoreStatus.End, page.adapter.getLoadMoreModule().loadMoreStatus);
        assertTrue(page.dataSource.get(19).record.getPic_url().endsWith("/images/nature_20.png"));
    }

    @Test
    public void failedNextPageShowsTheFailFooterAndTheRetryAsksForItAgain() throws Exception {
        HomeListFragment page = page(home(), 1);
        // Nothing listens on loopback port 1, so the next-page request fails, the footer switches
        // to Fail and the 15 loaded items stay.
        HttpHub.client = new HttpClient(app, "http://127.0.0.1:1/", null, null);
        RecyclerView list = (RecyclerView) page.findCachedView(R.id.recycleView);
        list.scrollToPosition(page.adapter.getItemCount() - 1);
        idleUntil(() -> page.adapter.getLoadMoreModule().loadMoreStatus == LoadMoreStatus.Fail);
        assertEquals(15, page.dataSource.size());
        // The footer is the view holder just past the 15 items, at adapter position 15.
        idleUntil(() -> list.findViewHolderForAdapterPosition(15) != null);
        View footer = list.findViewHolderForAdapterPosition(15).itemView;
        assertEquals("Load failed, tap to retry", ((TextView) footer).getText().toString());

        // With this client the retry is expected to succeed, so tapping the footer asks for page 2
        // again and ends at 20 items with End.
        HttpHub.client = new HttpClient(app, null, null, null);
        footer.performClick();
        idleUntil(() -> page.adapter.getLoadMoreModule().loadMoreStatus == LoadMoreStatus.End);
        assertEquals(20, page.dataSource.size());
        assertTrue(page.dataSource.get(19).record.getPic_url().endsWith("/images/nature_20.png"));
    }

    @Test
    public void blockedAppShowsAFixedDialogThatClosesTheApp() throws Exception {
        // With the system language set to "xx" the app is blocked: the dialog cannot be cancelled,
        // and its positive button finishes the activity once the looper runs the click.
        AppSettings.systemLang = "xx";
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        HomeActivity activity = home();
        View content = activity.findViewById(android.R.id.content);
        // The update prompt is a view added to the content layout, not a Dialog, so it is looked
        // up by id there and is expected to show v1.1.0.
        idleUntil(() -> content.findViewById(R.id.versionLabel) != null);
        assertEquals("v1.1.0", ((TextView) content.findViewById(R.id.versionLabel)).getText().toString());
        assertEquals(View.VISIBLE, content.findViewById(R.id.closeButton).getVisibility());
        content.findViewById(R.id.updateButton).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.wall.great.wallpapermousse", store.getDataString());
        content.findViewById(R.id.closeButton).performClick();
        // Closing removes the view rather than hiding it, so the id lookup returns null.
        assertNull(content.findViewById(R.id.versionLabel));
    }

    @Test
    public void ratingDialogShowsOnceEver() throws Exception {
        // The kShouldShowStar flag in Hawk makes the rating dialog appear when the activity
        // launches.
        Hawk.put("kShouldShowStar", true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof StarRatingDialog && dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.starBar)).setRating(5);
        dialog.findViewById(R.id.rateButton).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("market://details"));

        // Setting the flag again and relaunching must not show a second rating dialog: across all
        // shown dialogs the count stays 1, so rating once suppresses it even when the flag is set
        // again.
        Hawk.put("kShouldShowStar", true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof StarRatingDialog).count());
    }

    @Test
    public void showMoreOpensAboutAndTheRedDotStaysHidden() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The red dot starts visible. Tapping show_more opens AboutMeActivity and hides the dot,
        // and a new HomeActivity still starts with it hidden, so this state outlives the activity.
        assertEquals(View.VISIBLE, activity.findView(R.id.redIcon).getVisibility());
        activity.findView(R.id.show_more).performClick();
        assertEquals(AboutMeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.INVISIBLE, activity.findView(R.id.redIcon).getVisibility());
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.INVISIBLE, again.findView(R.id.redIcon).getVisibility());
    }
}
