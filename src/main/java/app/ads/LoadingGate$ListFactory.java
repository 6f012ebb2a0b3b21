package app.ads;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingGate$ListFactory extends Lambda implements Function0 {
    public static final LoadingGate$ListFactory INSTANCE = new LoadingGate$ListFactory();

    public LoadingGate$ListFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayList<>();
    }
}
