package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdSlot$Creator extends Lambda implements Function0 {
    public static final AdSlot$Creator INSTANCE = new AdSlot$Creator();

    public AdSlot$Creator() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new AdSlot(null);
    }
}
