/*
 * Shared holder for the rewarded load status, reached through instance.getValue().
 * RewardAdLoadCallback clears loading after each success or failure and then notifies listener.
 */
package app.ads;

import androidx.annotation.NonNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardAdState {
    // LISTENER

    public interface RewardAdStateListener {
    }


    // INSTANCE

    public static final Lazy<RewardAdState> instance = LazyKt.lazy(RewardAdStateFactory.INSTANCE);

    private static final class RewardAdStateFactory extends Lambda
        implements Function0 {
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

    /**
     * This listener type has no methods of its own. RewardAdLoadCallback casts it to
     * ActionHandler, so only an ActionHandler or null may be stored here.
     */
    public RewardAdStateListener listener;
}
