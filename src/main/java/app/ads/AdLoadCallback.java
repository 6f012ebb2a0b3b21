package app.ads;

import java.util.LinkedList;

import app.log.Logger;
import interstitial.InterstitialLoadListener;
import interstitial.LoadedInterstitial;
import loading.LoadError;
import q6.g00;

/**
 * Handles one interstitial load for a single ad unit and reports the result to the owning load
 * state.
 */
public final class AdLoadCallback extends InterstitialLoadListener {

	public final String adUnitId;
	public final InterstitialLoadState owner;

	public AdLoadCallback(String str, InterstitialLoadState interstitialLoadState) {
		super();
		this.adUnitId = str;
		this.owner = interstitialLoadState;
	}

	@Override
	public void onLoadFailed(LoadError error) {
		Logger.log(adUnitId + "+++onAdFailedToLoad+++" + error.message);
		// loading is cleared before the callback runs, so the callback already sees no load in
		// progress.
		owner.loading = false;
		InterstitialLoadState.LoadCallback callback = owner.callback;
		if (callback != null) {
			((TransportTask) callback).markAvailable();
		}
	}

	@Override
	public void onLoaded(Object ad) {
		LoadedInterstitial interstitialAd = (LoadedInterstitial) ad;
		Logger.log(g00.n(adUnitId, "+++onAdLoaded"));
		AdCache adCache = AdCache.getInstance();
		String id = adUnitId;
		Logger.log("addInterstitialAd+++" + id + "+++" + interstitialAd);
		// Loaded ads pile up per ad unit. A new list is created for the first ad of a unit.
		LinkedList<LoadedInterstitial> list = (LinkedList) adCache.getInterstitialAds().get(id);
		if (list == null) {
			list = new LinkedList<>();
		}
		list.add(interstitialAd);
		// Put back every time, so a newly created list is stored in the cache.
		adCache.getInterstitialAds().put(id, list);
		owner.loading = false;
		InterstitialLoadState.LoadCallback callback = owner.callback;
		if (callback != null) {
			((TransportTask) callback).markAvailable();
		}
	}
}
