package app.ads;

public final class LoadingGate$Creator extends sb.g_2 implements rb.a_2 {
    public static final LoadingGate$Creator INSTANCE = new LoadingGate$Creator();

    public LoadingGate$Creator() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LoadingGate(null);
    }
}
