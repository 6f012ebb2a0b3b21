/*
 * Follow-up run after the reward ad flow. It shows the loading overlay and starts a Glide bitmap
 * load of the activity's imageUrl with a 5000 ms timeout, leaving the outcome to
 * WallpaperLoadListener.
 */
package app.wallpaper.detail;

import com.example.wallpapermousse.activity.WallPaperDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadWallpaperAction extends Lambda implements Function1 {
    public final WallPaperDetailActivity activity;

    /**
     * The Boolean argument is not read, so the load starts for both TRUE and FALSE results.
     */
    @Override
    public Object invoke(Object obj) {
        WallPaperDetailActivity wallPaperDetailActivity = this.activity;
        // The overlay stays up until WallpaperLoadListener hides it, on success or on failure.
        wallPaperDetailActivity.setLoadingVisible(true);
        com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = ((com.bumptech.glide.RequestBuilder<android.graphics.Bitmap>) com.bumptech.glide.Glide.with(wallPaperDetailActivity.getApplicationContext()).asBitmap()
                .load(wallPaperDetailActivity.imageUrl).timeout(5000)).listener(new WallpaperLoadListener(wallPaperDetailActivity, wallPaperDetailActivity));
        // start the load into a target of original size
        request.preload();
        return Unit.INSTANCE;
    }

    public DownloadWallpaperAction(WallPaperDetailActivity wallPaperDetailActivity) {
        super(1);
        this.activity = wallPaperDetailActivity;
    }
}
