package app.wallpaper.detail;

import android.graphics.Bitmap;

import androidx.cardview.widget.CardView;

import com.example.wallpapermousse.activity.WallPaperDetailActivity;
import com.wall.great.wallpapermousse.R;

/**
 * Reveals the download and set-wallpaper buttons once the image has loaded. On failure they keep
 * whatever visibility they had.
 */
public final class ButtonsRevealListener implements v2.e_2 {
    public final WallPaperDetailActivity activity;

    public ButtonsRevealListener(WallPaperDetailActivity wallPaperDetailActivity) {
        this.activity = wallPaperDetailActivity;
    }

    @Override // v2.e_2
    public boolean a(f2.q_2 error, Object model, w2.h_2 target, boolean firstResource) {
        return false;
    }

    @Override // v2.e_2
    public boolean b(Object resource, Object model, w2.h_2 target, com.bumptech.glide.load.a_2 source, boolean firstResource) {
        Bitmap bitmap = (Bitmap) resource;
        // 0 is View.VISIBLE.
        this.activity.setLoadingVisible(false);
        ((CardView) this.activity.getCachedView(R.id.downloadBack)).setVisibility(0);
        ((CardView) this.activity.getCachedView(R.id.setHomeBack)).setVisibility(0);
        return false;
    }
}
