/*
 * One test method drives the app after starting its launcher activity, looping until start.seconds
 * pass. Each round turns the current screen into a signature of activity name and visible texts,
 * saves a numbered PNG when that signature changes, advances the main looper by 200 ms and starts
 * the next activity the app asked for. start builds an activity through Robolectric, texts walks
 * the view tree and save renders the decor view. Only the newest activity is watched.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testsupport.TestServer;

/**
 * The README's start command: plays the host's part. With the local server up, it creates the
 * launcher activity that the manifest names, runs the main looper, starts each activity that the
 * app asks for, and prints every screen it reaches (activity, visible texts) with a PNG of it in
 * target/screens. Not part of the test suite; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        TestServer.start();
        // Set with -Dstart.later=true.
        if (Boolean.getBoolean("start.later")) {
            // A later launch: the process starts again over the preferences the first one left.
            RuntimeEnvironment.getApplication().onCreate();
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity this package declares for MAIN and LAUNCHER; get(0) throws if
        // there is none.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // An explicit component is needed because start() reads getComponent().
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity current = start(launcher);
        int screen = 0;
        String last = "";
        // -Dstart.seconds sets the run length; the default 20 gives 20000 ms.
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 20) * 1000;
        while (System.currentTimeMillis() < end) {
            String texts = String.join(" | ", texts(current.getWindow().getDecorView(), new ArrayList<>()));
            String now = current.getClass().getSimpleName() + ": " + texts;
            // A screen is saved and printed only when its signature changes, so a screen that
            // stays put is saved once.
            if (!now.equals(last)) {
                last = now;
                File png = save(current, ++screen);
                System.out.println("SCREEN " + now + "  [" + png + "]");
            }
            // idleFor moves Robolectric's clock 200 ms and runs the main-looper tasks due by then;
            // the real sleep gives other threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            // At most one started activity is taken per round; any others wait in the queue for
            // later rounds.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                current = start(next);
            }
        }
        save(current, ++screen);
        System.out.println("LAST SCREEN " + last);
    }

    private static Activity start(Intent intent) throws Exception {
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    private static List<String> texts(View view, List<String> out) {
        // isShown also needs every ancestor to be visible, so texts on hidden parts are skipped;
        // empty texts are left out.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static File save(Activity activity, int number) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, which a decor view has before layout, hence
        // the minimum of 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For screen 3 of AboutMeActivity this is target/screens/3-AboutMeActivity.png, relative
        // to the working directory.
        File file = new File("target/screens/" + number + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
