/*
 * Glide listener for the download flow. Both outcomes hide the loading overlay. A failure or a
 * null bitmap opens the setting result with code 3, while a bitmap goes to a WallpaperSaveTask run
 * on an IO thread.
 */
package app.wallpaper.detail;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.wallpapermousse.activity.WallPaperDetailActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperLoadListener implements RequestListener<Bitmap> {
    public final WallPaperDetailActivity activity;
    /**
     * Context for the save. DownloadWallpaperAction passes the same activity for both fields.
     */
    public final WallPaperDetailActivity context;

    public WallpaperLoadListener(WallPaperDetailActivity wallPaperDetailActivity, WallPaperDetailActivity context) {
        this.activity = wallPaperDetailActivity;
        this.context = context;
    }

    @Override
    public boolean onLoadFailed(GlideException error, Object model, Target<Bitmap> target, boolean firstResource) {
        System.out.println(Intrinsics.stringPlus("Download failed: ", error.getMessage()));
        this.activity.setLoadingVisible(false);
        // A failed load reports through the same openSettingResult code as a null bitmap.
        WallPaperDetailActivity.openSettingResult(this.activity, 3);
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource source, boolean firstResource) {
        Bitmap bitmap = (Bitmap) resource;
        System.out.println("onResourceReady");
        this.activity.setLoadingVisible(false);
        // A null resource is treated as a failed download rather than passed to the save task.
        if (bitmap == null) {
            WallPaperDetailActivity.openSettingResult(this.activity, 3);
        } else {
            WallPaperDetailActivity wallPaperDetailActivity = this.activity;
            WallPaperDetailActivity context = this.context;
            Objects.requireNonNull(wallPaperDetailActivity);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(bitmap, "image");
            WallpaperSaveTask wallpaperSaveTask = new WallpaperSaveTask(bitmap, wallPaperDetailActivity);
            // Runs the save on ThreadUtils' IO pool; a task may only be executed once.
            ThreadUtils.executeByIo(wallpaperSaveTask);
        }
        // Returning false leaves Glide to deliver the bitmap to its target as usual, while the
        // save task works on the same bitmap object.
        return false;
    }
}
