/*
 * App-open load callback. A loaded ad is cast to AppOpenAd and appended to the open-ad list for
 * its ID in AdCache, then the loading flag is cleared; a failure only clears the flag. Both
 * outcomes call markAvailable on the state's listener, which must be a TransportTask.
 */
package app.ads;

import java.util.LinkedList;

import androidx.annotation.NonNull;

import app.log.Logger;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final String adId;
    public final OpenAdState state;

    public OpenAdLoadCallback(String adId, OpenAdState state) {
        this.adId = adId;
        this.state = state;
    }

    @Override
    public void onAdLoaded(@NonNull Object ad) {
        AppOpenAd openAd = (AppOpenAd) ad;
        Logger.log(adId + "+++onAdLoaded");

        AdCache cache = AdCache.getInstance();
        Logger.log("addOpenAd+++" + adId + "+++" + openAd);
        LinkedList<AppOpenAd> ads = cache.getOpenCache().get(adId);
        if (ads == null) {
            ads = new LinkedList<>();
        }
        ads.add(openAd);
        cache.getOpenCache().put(adId, ads);

        // Cleared after the ad is cached, so once loading reads false the ad is already in the
        // list.
        state.loading = false;

        if (state.listener != null) {
            ((TransportTask) state.listener).markAvailable();
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        Logger.log(adId + "+++onAdFailedToLoad+++" + adError.getMessage());

        state.loading = false;
        if (state.listener != null) {
            ((TransportTask) state.listener).markAvailable();
        }
    }
}
