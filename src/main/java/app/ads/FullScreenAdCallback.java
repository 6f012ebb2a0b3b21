package app.ads;

import android.content.SharedPreferences;

import java.util.Calendar;

import app.log.Logger;
import common.AppStore;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Content callback of a shown full-screen ad (app open, interstitial, reward). It passes the
 * events on to the position callback, counts clicks, and keeps the day's impression count for its
 * kind ("show" + kind + "Day"/"Count") the way NativeAdListener does for native ads.
 */
public class FullScreenAdCallback<AD> extends FullScreenContentCallback {
    public final AdPosition position;
    public final AD ad;
    public final AdPositionCallback<AD> callback;
    public final String kind;

    public FullScreenAdCallback(AdPosition position, AD ad, AdPositionCallback<AD> callback, String kind) {
        this.position = position;
        this.ad = ad;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++onAdShowed"));
        callback.onOpen(position, ad);
    }

    /**
     * The count restarts at 1 when the day of year changes; the limiter re-checks after the write
     * and the shown ad leaves the cache.
     */
    @Override
    public void onAdImpression() {
        Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++onAdImpression"));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        SharedPreferences prefs = AppStore.getInstance().preferences;
        String countKey = "show" + kind + "Count";
        if (prefs.getInt("show" + kind + "Day", 0) == today) {
            prefs.edit().putInt(countKey, prefs.getInt(countKey, 0) + 1).apply();
        } else {
            prefs.edit().putInt("show" + kind + "Day", today).putInt(countKey, 1).apply();
        }
        AdLimiter.getInstance().isLimited(null);
        AdCache.getInstance().removeAd(position.adUnitId, ad);
        callback.onImpression(position, ad);
    }

    @Override
    public void onAdClicked() {
        Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++onAdClicked"));
        AdLimiter.getInstance().recordClick(position.adUnitId);
        callback.onClick(position);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++onAdDismissed"));
        callback.onClose(position);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(LoadAdError error) {
        Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++onAdFailedToShow+++" + error.getMessage()));
        AdCache.getInstance().removeAd(position.adUnitId, ad);
        callback.onAdFailedToShow(position, ad);
    }
}
