package app.model;

import com.example.wallpapermousse.bean.HomeListItemBean;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A row of the home grid: an ad (itemType 0) when it holds a native ad, else a picture (itemType 1).
 */
public final class HomeListItem {
    public final NativeAd nativeAd;
    public final HomeListItemBean.Record record;
    public final int itemType;

    public HomeListItem(NativeAd nativeAd, HomeListItemBean.Record record) {
        this.nativeAd = nativeAd;
        this.record = record;
        this.itemType = nativeAd != null ? 0 : 1;
    }
}
