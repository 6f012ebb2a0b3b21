package app.ads;

import q6.g00;

/**
 * 广告位回调函数
 */
@SuppressWarnings({"unused", "SameReturnValue"})
public abstract class AdPositionCallback<AD> {
    // Each default body only passes position to g00.i; subclasses override the events they need.
    public void onImpression(AdPosition position, AD ad) {
        g00.i(position, "adPosition");
    }

    public void onLoad(AdPosition position, AD ad) {
        g00.i(position, "adPosition");
    }

    public void onOpen(AdPosition position, AD ad) {
        g00.i(position, "adPosition");
    }

    public void onFail(AdPosition position) {
        g00.i(position, "adPosition");
    }

    public void onClose(AdPosition position) {
        g00.i(position, "adPosition");
    }

    public void onClick(AdPosition position) {
        g00.i(position, "adPosition");
    }

    /**
     * The wait timer ran out while an ad was cached (one loaded for a later request).
     */
    public void onAdTimeout(AdPosition position, AD ad) {
        g00.i(position, "adPosition");
    }

    public void onAdFailedToShow(AdPosition position, AD ad) {
        g00.i(position, "adPosition");
    }

}
