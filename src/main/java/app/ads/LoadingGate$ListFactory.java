package app.ads;

import java.util.ArrayList;

public final class LoadingGate$ListFactory extends sb.g_2 implements rb.a_2 {
    public static final LoadingGate$ListFactory INSTANCE = new LoadingGate$ListFactory();

    public LoadingGate$ListFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayList<>();
    }
}
