package app.ads;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds a slot's loaded state. NativeAdListener clears it on failure and notifies the listener.
 */
public final class AdSlot {
    public static final AdSlot NONE = null;

    public static final Lazy<AdSlot> lazyInstance = LazyKt.lazy(AdSlot$Creator.INSTANCE);
    public boolean loaded;

    public SlotListener listener;

    public AdSlot(DefaultConstructorMarker marker) {
    }

    public AdSlot() {
    }

    public interface SlotListener {
    }
}
