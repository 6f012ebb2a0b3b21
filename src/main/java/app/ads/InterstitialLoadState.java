/*
 * Holds whether an interstitial load is in progress and the callback to notify when it ends;
 * AdLoadCallback clears the flag and calls the callback on success or failure. A single shared
 * instance is created lazily through the factory.
 */
package app.ads;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InterstitialLoadState {
	public LoadCallback callback;
	public boolean loading;

	public InterstitialLoadState() {
	}

	/**
	 * Declares no methods; AdLoadCallback casts it to TransportTask to call markAvailable.
	 */
	public interface LoadCallback {
	}

	public static final class InterstitialLoadStateFactory extends Lambda implements Function0 {
		public static final InterstitialLoadStateFactory INSTANCE = new InterstitialLoadStateFactory();

		public InterstitialLoadStateFactory() {
			super(0);
		}

		@Override
		public InterstitialLoadState invoke() {
			return new InterstitialLoadState();
		}
	}


	public static final Lazy<InterstitialLoadState> instance =
			LazyKt.lazy(InterstitialLoadState.InterstitialLoadStateFactory.INSTANCE);

}
