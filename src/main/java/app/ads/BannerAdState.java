package app.ads;

import androidx.annotation.NonNull;

/**
 * The banner callback clears loading and casts the listener to ActionHandler, so only an
 * ActionHandler or null may be set here.
 */
public final class BannerAdState {
    // NONE

    public static final BannerAdState NONE = null;


    // LISTENER

    public interface BannerAdStateListener {
    }


    // INSTANCE

    public static final kb.d_2<BannerAdState> instance = kb.e_2.b(BannerAdStateFactory.INSTANCE);

    private static final class BannerAdStateFactory extends sb.g_2
        implements rb.a_2 {
        private static final BannerAdStateFactory INSTANCE = new BannerAdStateFactory();

        BannerAdStateFactory() {
            super(0);
        }

        @NonNull
        @Override
        public Object invoke() {
            return new BannerAdState();
        }
    }


    // CONSTRUCTORS

    public BannerAdState() {
    }

    // STATE

    public boolean loading;

    public BannerAdStateListener listener;
}
