package app.ads;

public final class AdSlot$Creator extends sb.g_2 implements rb.a_2 {
    public static final AdSlot$Creator INSTANCE = new AdSlot$Creator();

    public AdSlot$Creator() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new AdSlot(null);
    }
}
