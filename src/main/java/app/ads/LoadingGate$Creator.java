package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingGate$Creator extends Lambda implements Function0 {
    public static final LoadingGate$Creator INSTANCE = new LoadingGate$Creator();

    public LoadingGate$Creator() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LoadingGate(null);
    }
}
