package app.wallpaper.detail;

import com.example.wallpapermousse.activity.WallPaperDetailActivity;

public final class DownloadWallpaperAction extends sb.g_2 implements rb.l_2 {
    public final WallPaperDetailActivity activity;

    /**
     * The Boolean is not used, so the download starts whether the reward flow reports true or
     * false.
     */
    @Override // rb.l_2
    public Object d(Object obj) {
        ((Boolean) obj).booleanValue();
        WallPaperDetailActivity wallPaperDetailActivity = this.activity;
        int ignored = WallPaperDetailActivity.DEFAULT_VALUE;
        // The loading view stays up until WallpaperLoadListener hides it on success or failure.
        wallPaperDetailActivity.setLoadingVisible(true);
        com.bumptech.glide.h_2 request = ((com.bumptech.glide.h_2) com.bumptech.glide.b_2.d(wallPaperDetailActivity.getApplicationContext()).k()
                .z(wallPaperDetailActivity.imageUrl).n(5000)).y(new WallpaperLoadListener(wallPaperDetailActivity, wallPaperDetailActivity));
        com.bumptech.glide.i_2 options = request.O;
        // start the load into a target of original size
        request.w(new w2.f_2<>(options, Integer.MIN_VALUE, Integer.MIN_VALUE), null, request, z2.e_2.a);
        return kb.n_2.a;
    }

    public DownloadWallpaperAction(WallPaperDetailActivity wallPaperDetailActivity) {
        super(1);
        this.activity = wallPaperDetailActivity;
    }
}
