package app.ads;

/**
 * Load state for interstitials. AdLoadCallback clears loading and notifies the callback once a
 * load ends.
 */
public final class InterstitialLoadState {

	/**
	 * Must be a TransportTask, because AdLoadCallback casts it to one.
	 */
	public LoadCallback callback;
	public boolean loading;

	public InterstitialLoadState() {
	}

	public interface LoadCallback {
	}

	public static final class InterstitialLoadStateFactory extends sb.g_2 implements rb.a_2 {
		public static final InterstitialLoadStateFactory INSTANCE = new InterstitialLoadStateFactory();

		public InterstitialLoadStateFactory() {
			super(0);
		}

		@Override
		public InterstitialLoadState invoke() {
			return new InterstitialLoadState();
		}
	}

	public static final InterstitialLoadState EMPTY = null;

	/**
	 * Shared state, created on first access by the factory below.
	 */
	public static final kb.d_2<InterstitialLoadState> instance =
			kb.e_2.b(InterstitialLoadState.InterstitialLoadStateFactory.INSTANCE);

}
