/*
 * Glide listener that, once the bitmap is ready, hides the loading overlay and shows the download
 * and set-home button containers. A failed load changes nothing.
 */
package app.wallpaper.detail;

import android.view.View;
import android.graphics.Bitmap;


import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.example.wallpapermousse.activity.WallPaperDetailActivity;
import com.wall.great.wallpapermousse.R;

public final class ButtonsRevealListener implements RequestListener<Bitmap> {
    public final WallPaperDetailActivity activity;

    public ButtonsRevealListener(WallPaperDetailActivity wallPaperDetailActivity) {
        this.activity = wallPaperDetailActivity;
    }

    @Override
    public boolean onLoadFailed(GlideException error, Object model, Target<Bitmap> target, boolean firstResource) {
        // Returning false lets Glide carry on with its normal failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource source, boolean firstResource) {
        Bitmap bitmap = (Bitmap) resource;
        this.activity.setLoadingVisible(false);
        this.activity.getCachedView(R.id.downloadBack).setVisibility(View.VISIBLE);
        this.activity.getCachedView(R.id.setHomeBack).setVisibility(View.VISIBLE);
        // Returning false lets Glide still hand the bitmap to the target.
        return false;
    }
}
