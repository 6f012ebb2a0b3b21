package app.ads;

import androidx.annotation.NonNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The load callback clears loading and casts the listener to TransportTask, so only a
 * TransportTask or null may be set here.
 */
public final class OpenAdState {
    // LISTENER

    public interface OpenAdStateListener {
    }


    // INSTANCE

    public static final Lazy<OpenAdState> instance = LazyKt.lazy(OpenAdStateFactory.INSTANCE);

    private static final class OpenAdStateFactory extends Lambda implements Function0 {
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
