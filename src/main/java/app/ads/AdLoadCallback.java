/*
 * Handles the outcome of loading one interstitial ad for a given ad unit. A loaded ad is appended
 * to that unit's queue in AdCache; on success or failure the shared load state is marked not
 * loading and its callback, if set, is told the slot is free. The ad is cached before the flag is
 * cleared, so code reacting to the callback can already find it.
 */
package app.ads;

import java.util.LinkedList;

import app.log.Logger;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {

	public final String adUnitId;
	public final InterstitialLoadState owner;

	public AdLoadCallback(String str, InterstitialLoadState interstitialLoadState) {
		super();
		this.adUnitId = str;
		this.owner = interstitialLoadState;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError error) {
		Logger.log(adUnitId + "+++onAdFailedToLoad+++" + error.getMessage());
		owner.loading = false;
		InterstitialLoadState.LoadCallback callback = owner.callback;
		if (callback != null) {
			((TransportTask) callback).markAvailable();
		}
	}

	@Override
	public void onAdLoaded(Object ad) {
		InterstitialAd interstitialAd = (InterstitialAd) ad;
		Logger.log(Intrinsics.stringPlus(adUnitId, "+++onAdLoaded"));
		AdCache adCache = AdCache.getInstance();
		String id = adUnitId;
		Logger.log("addInterstitialAd+++" + id + "+++" + interstitialAd);
		// Queue per ad unit, created on the first load for that unit and put back so a new list
		// gets stored.
		LinkedList<InterstitialAd> list = (LinkedList) adCache.getInterstitialCache().get(id);
		if (list == null) {
			list = new LinkedList<>();
		}
		list.add(interstitialAd);
		adCache.getInterstitialCache().put(id, list);
		owner.loading = false;
		InterstitialLoadState.LoadCallback callback = owner.callback;
		if (callback != null) {
			((TransportTask) callback).markAvailable();
		}
	}
}
