package app.ads;

import java.util.LinkedList;

import androidx.annotation.NonNull;

import app.log.Logger;

public final class OpenAdLoadCallback extends r5.a_2.a_3 {
    public final String adId;
    public final OpenAdState state;

    public OpenAdLoadCallback(String adId, OpenAdState state) {
        this.adId = adId;
        this.state = state;
    }

    @Override
    public void b(@NonNull Object ad) {
        r5.a_2 openAd = (r5.a_2) ad;
        Logger.log(adId + "+++onAdLoaded");

        AdCache cache = AdCache.INSTANCE.getInstance();
        Logger.log("addOpenAd+++" + adId + "+++" + openAd);
        // Loaded ads are appended per ID, so several can queue up; AdCache.getOpenAd hands out the
        // oldest.
        LinkedList<r5.a_2> ads = cache.getOpenCache().get(adId);
        if (ads == null) {
            ads = new LinkedList<>();
        }
        ads.add(openAd);
        cache.getOpenCache().put(adId, ads);

        // Cleared on both load and failure so a new load can start; the listener is told in both
        // cases.
        state.loading = false;

        if (state.listener != null) {
            ((TransportTask) state.listener).markAvailable();
        }
    }

    @Override
    public void a(@NonNull p5.k_2 adError) {
        Logger.log(adId + "+++onAdFailedToLoad+++" + adError.b);

        state.loading = false;
        if (state.listener != null) {
            ((TransportTask) state.listener).markAvailable();
        }
    }
}
