package app.ads;

import androidx.annotation.NonNull;

/**
 * The load callback clears loading and casts the listener to TransportTask, so only a
 * TransportTask or null may be set here.
 */
public final class OpenAdState {
    // NONE

    public static final OpenAdState NONE = null;


    // LISTENER

    public interface OpenAdStateListener {
    }


    // INSTANCE

    public static final kb.d_2<OpenAdState> instance = kb.e_2.b(OpenAdStateFactory.INSTANCE);

    private static final class OpenAdStateFactory extends sb.g_2 implements rb.a_2 {
        private static final OpenAdStateFactory INSTANCE = new OpenAdStateFactory();

        OpenAdStateFactory() {
            super(0);
        }

        @NonNull
        @Override
        public Object invoke() {
            return new OpenAdState();
        }
    }


    // CONSTRUCTORS

    public OpenAdState() {
    }


    // STATE

    public boolean loading;
    public OpenAdStateListener listener;
}
