package app.ads;

import kotlin.jvm.internal.Intrinsics;

/**
 * 广告位回调函数
 */
@SuppressWarnings({"unused", "SameReturnValue"})
public abstract class AdPositionCallback<AD> {
    // Each default body only passes position to Intrinsics.checkNotNullParameter; subclasses override the events they need.
    public void onImpression(AdPosition position, AD ad) {
        Intrinsics.checkNotNullParameter(position, "adPosition");
    }

    public void onLoad(AdPosition position, AD ad) {
        Intrinsics.checkNotNullParameter(position, "adPosition");
    }

    public void onOpen(AdPosition position, AD ad) {
        Intrinsics.checkNotNullParameter(position, "adPosition");
    }

    public void onFail(AdPosition position) {
        Intrinsics.checkNotNullParameter(position, "adPosition");
    }

    public void onClose(AdPosition position) {
        Intrinsics.checkNotNullParameter(position, "adPosition");
    }

    public void onClick(AdPosition position) {
        Intrinsics.checkNotNullParameter(position, "adPosition");
    }

    /**
     * The wait timer ran out while an ad was cached (one loaded for a later request).
     */
    public void onAdTimeout(AdPosition position, AD ad) {
        Intrinsics.checkNotNullParameter(position, "adPosition");
    }

    public void onAdFailedToShow(AdPosition position, AD ad) {
        Intrinsics.checkNotNullParameter(position, "adPosition");
    }

}
