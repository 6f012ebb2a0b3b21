package app.model;

import com.example.wallpapermousse.bean.HomeListItemBean;

/**
 * A row of the home grid: an ad (itemType 0) when it holds a native ad, else a picture (itemType 1).
 */
public final class HomeListItem {
    public final c6.c_2 nativeAd;
    public final HomeListItemBean.Record record;
    public final int itemType;

    public HomeListItem(c6.c_2 nativeAd, HomeListItemBean.Record record) {
        this.nativeAd = nativeAd;
        this.record = record;
        this.itemType = nativeAd != null ? 0 : 1;
    }
}
