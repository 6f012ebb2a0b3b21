package app.ads;

/**
 * Holds a slot's loaded state. NativeAdListener clears it on failure and notifies the listener.
 */
public final class AdSlot {
    public static final AdSlot NONE = null;

    public static final kb.d_2<AdSlot> lazyInstance = kb.e_2.b(AdSlot$Creator.INSTANCE);
    public boolean loaded;

    public SlotListener listener;

    public AdSlot(b0.d_2 marker) {
    }

    public AdSlot() {
    }

    public interface SlotListener {
    }
}
