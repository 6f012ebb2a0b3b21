package app.wallpaper.detail;

import android.graphics.Bitmap;
import android.util.Log;

import com.example.wallpapermousse.activity.WallPaperDetailActivity;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import q6.g00;

public final class WallpaperLoadListener implements v2.e_2 {
    public final WallPaperDetailActivity activity;
    public final WallPaperDetailActivity context;

    public WallpaperLoadListener(WallPaperDetailActivity wallPaperDetailActivity, WallPaperDetailActivity wallPaperDetailActivity2) {
        this.activity = wallPaperDetailActivity;
        this.context = wallPaperDetailActivity2;
    }

    /**
     * Failure hides the loading view and opens the result screen with code 3. Returning false
     * leaves Glide's default failure handling in place.
     */
    @Override // v2.e_2
    public boolean a(f2.q_2 error, Object model, w2.h_2 target, boolean firstResource) {
        System.out.println((Object) g00.n("Download failed: ", error.n));
        this.activity.setLoadingVisible(false);
        WallPaperDetailActivity.openSettingResult(this.activity, 3);
        return false;
    }

    @Override // v2.e_2
    public boolean b(Object resource, Object model, w2.h_2 target, com.bumptech.glide.load.a_2 source, boolean firstResource) {
        Bitmap bitmap = (Bitmap) resource;
        System.out.println((Object) "onResourceReady");
        this.activity.setLoadingVisible(false);
        // A null bitmap is treated like a failed load and shows the same result code 3.
        if (bitmap == null) {
            WallPaperDetailActivity.openSettingResult(this.activity, 3);
        } else {
            WallPaperDetailActivity wallPaperDetailActivity = this.activity;
            WallPaperDetailActivity wallPaperDetailActivity2 = this.context;
            Objects.requireNonNull(wallPaperDetailActivity);
            g00.i(wallPaperDetailActivity2, "context");
            g00.i(bitmap, "image");
            WallpaperSaveTask wallpaperSaveTask = new WallpaperSaveTask(bitmap, wallPaperDetailActivity);
            ExecutorService service = a2.k_2.a(-4);
            Map<a2.k_2.b_2, ExecutorService> tasks = a2.k_2.c;
            // a task may only be registered and executed once
            synchronized (tasks) {
                // A second registration is refused and logged. The return skips execute, so the
                // save never runs twice.
                if (((ConcurrentHashMap) tasks).get(wallpaperSaveTask) != null) {
                    Log.e("ThreadUtils", "Task can only be executed once.");
                    return false;
                }
                ((ConcurrentHashMap) tasks).put(wallpaperSaveTask, service);
            }
            service.execute(wallpaperSaveTask);
        }
        // Returns false so Glide still hands the resource to its target after the save is queued.
        return false;
    }
}
