package app.ads;

import androidx.annotation.NonNull;

/**
 * The load callbacks clear loading and cast the listener to ActionHandler, so only an
 * ActionHandler or null may be set here.
 */
public final class RewardAdState {
    // NONE

    public static final RewardAdState NONE = null;


    // LISTENER

    public interface RewardAdStateListener {
    }


    // INSTANCE

    public static final kb.d_2<RewardAdState> instance = kb.e_2.b(RewardAdStateFactory.INSTANCE);

    private static final class RewardAdStateFactory extends sb.g_2
        implements rb.a_2 {
        private static final RewardAdStateFactory INSTANCE = new RewardAdStateFactory();

        RewardAdStateFactory() {
            super(0);
        }

        @NonNull
        @Override
        public Object invoke() {
            return new RewardAdState();
        }
    }


    // CONSTRUCTORS

    public RewardAdState() {
    }

    // STATE

    public boolean loading;

    public RewardAdStateListener listener;
}
