/*
 * Shared holder for the banner load status. BannerAdLoadCallback clears loading on load or failure
 * and then notifies listener. Get the shared object through instance.getValue(); the public
 * constructor builds a separate object that is not shared.
 */
package app.ads;

import androidx.annotation.NonNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BannerAdState {
    // LISTENER

    public interface BannerAdStateListener {
    }


    // INSTANCE

    public static final Lazy<BannerAdState> instance = LazyKt.lazy(BannerAdStateFactory.INSTANCE);

    private static final class BannerAdStateFactory extends Lambda
        implements Function0 {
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

    /**
     * This listener type has no methods; BannerAdLoadCallback casts it to ActionHandler.
     */
    public BannerAdStateListener listener;
}
