/*
 * Glide listener for the detail page's set-wallpaper action. Either outcome hides the loading view
 * and then opens the result page through WallPaperDetailActivity.openSettingResult, so the user
 * always leaves the wait. Both methods return false, which lets Glide go on and deliver the result
 * or failure to its target.
 */
package app.wallpaper.detail;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.wallpapermousse.activity.WallPaperDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the loaded picture as the wallpaper and opens the result page with type 0, or 1 when the
 * picture fails to load or the wallpaper cannot be set.
 */
public final class SetWallpaperListener implements RequestListener<Bitmap> {
    public final WallPaperDetailActivity activity;
    /**
     * Used only to get the WallpaperManager.
     */
    public final WallPaperDetailActivity context;

    public SetWallpaperListener(WallPaperDetailActivity wallPaperDetailActivity, WallPaperDetailActivity context) {
        this.activity = wallPaperDetailActivity;
        this.context = context;
    }

    @Override
    public boolean onLoadFailed(GlideException error, Object model, Target<Bitmap> target, boolean firstResource) {
        // A null error makes the message end in "null".
        System.out.println(Intrinsics.stringPlus("Set wallpaper failed: ", error == null ? null : error.getMessage()));
        this.activity.setLoadingVisible(false);
        WallPaperDetailActivity.openSettingResult(this.activity, 1);
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource source, boolean firstResource) {
        this.activity.setLoadingVisible(false);
        // type starts at 0 and becomes 1 only if setBitmap throws. Any Exception is caught, so the
        // result page opens in every case.
        int type = 0;
        try {
            WallpaperManager.getInstance(this.context).setBitmap(resource);
        } catch (Exception e) {
            System.out.println(Intrinsics.stringPlus("Set wallpaper failed: ", e.getMessage()));
            type = 1;
        }
        WallPaperDetailActivity.openSettingResult(this.activity, type);
        return false;
    }
}
