/*
 * Holds one process-wide ad slot, created on first use through lazyInstance. Its loaded flag and
 * listener are set from outside, and NativeAdListener clears loaded and calls the listener when a
 * native ad fails to load.
 */
package app.ads;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class AdSlot {
    public static final Lazy<AdSlot> lazyInstance = LazyKt.lazy(Creator.INSTANCE);
    public boolean loaded;

    public SlotListener listener;

    public AdSlot(DefaultConstructorMarker marker) {
    }

    public AdSlot() {
    }

    public interface SlotListener {
    }

    public static final class Creator extends Lambda implements Function0 {
        public static final Creator INSTANCE = new Creator();

        public Creator() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new AdSlot(null);
        }
    }
}
