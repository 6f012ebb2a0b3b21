/*
 * Reacts to native ad lifecycle callbacks for one ad unit, logging every event with the unit id.
 * Clicks are counted by AdLimiter and broadcast on the EventBus. A failed load resets the AdSlot
 * and notifies its listener. An impression updates a per-day counter in shared preferences,
 * re-checks the limit, and removes the shown ad from AdCache. The NativeAd is read through an
 * ObjectRef, so it can be filled in after this listener is built.
 */
package app.ads;

import android.content.SharedPreferences;

import common.AppStore;
import app.log.Logger;
import app.wallpaper.detail.ActionHandler;

import java.util.Calendar;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListener extends AdListener {
    public final String adUnitId;
    public final AdSlot slot;
    /**
     * Holds the loaded ad. Its element may still be null when a callback arrives, which
     * onAdImpression checks before touching AdCache.
     */
    public final Ref.ObjectRef<NativeAd> callback;

    public NativeAdListener(String str, AdSlot adSlot, Ref.ObjectRef<NativeAd> nativeAdRef) {
        this.adUnitId = str;
        this.slot = adSlot;
        this.callback = nativeAdRef;
    }

    @Override
    public void onAdClicked() {
        Logger.log(this.adUnitId + "+++onAdClicked");
        AdLimiter.getInstance().recordClick(this.adUnitId);
        org.greenrobot.eventbus.EventBus.getDefault().post("kHiddenAdvEvent");
    }

    @Override
    public void onAdClosed() {
        Logger.log(this.adUnitId + "+++onAdClosed");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Logger.log(this.adUnitId + "+++onAdFailedToLoad+++" + error.getMessage());
        AdSlot adSlot = this.slot;
        // Cleared before the listener runs, so the listener sees the slot as not loaded.
        adSlot.loaded = false;
        AdSlot.SlotListener slotListener = adSlot.listener;
        if (slotListener != null) {
            ((ActionHandler) slotListener).setInitialized();
        }
    }

    @Override
    public void onAdImpression() {
        Logger.log(this.adUnitId + "+++onAdImpression");
        AdLimiter adLimiter = AdLimiter.getInstance();
        Objects.requireNonNull(adLimiter);
        // Counting is per day of year. For example, a stored day of 40 with today 40 and a count
        // of 3 writes 4; a stored day of 39 writes day 40 and count 1.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        SharedPreferences.Editor editor;
        if (adLimiter.getShowNativeAdDay() == today) {
            int count = adLimiter.getShowNativeAdCount() + 1;
            editor = AppStore.getInstance().preferences.edit().putInt("showNativeAdCount", count);
        } else {
            AppStore.getInstance().preferences.edit().putInt("showNativeAdDay", today).apply();
            editor = AppStore.getInstance().preferences.edit().putInt("showNativeAdCount", 1);
        }
        editor.apply();
        adLimiter.isLimited(null);
        NativeAd nativeAd = this.callback.element;
        if (nativeAd != null) {
            String unitId = this.adUnitId;
            AdCache.getInstance().removeAd(unitId, nativeAd);
        }
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
        Logger.log(this.adUnitId + "+++onAdOpened");
    }
}
