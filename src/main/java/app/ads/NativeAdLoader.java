/*
 * Loads a native ad for an AdPosition, with every caller sharing one in-flight request through the
 * lazily made AdSlot. loadAd first runs WaitTimer.startingActivity, then either serves a cached ad
 * at once or starts a WaitTimer that checks initialized every 100 ms. A new AdLoader request
 * appends its ad to the unit's list in AdCache and then calls setInitialized on the slot's
 * ActionHandler. Events wraps NativeAdListener and passes impressions and clicks on to whichever
 * callback WaitTimer.deliver last bound.
 */
package app.ads;

import android.app.Activity;

import java.util.LinkedList;

import app.log.Logger;
import app.wallpaper.detail.ActionHandler;

import kotlin.jvm.internal.Ref;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads a native ad for a position: from the cache, or by a new request under a wait timer that
 * hands the result to the callback. AdSlot's listener (an ActionHandler on this loader) sets
 * initialized when the request ends; AdSlot.loaded marks a request in flight.
 */
public final class NativeAdLoader {
    /**
     * This is read by the timer's loadEnded check; while it is false, each tick returns without
     * delivering.
     */
    public boolean initialized;

    public final void loadAd(AdPosition position, long timeout, AdPositionCallback<NativeAd> callback) {
        Activity activity = WaitTimer.startingActivity(position, callback);
        if (activity == null) {
            return;
        }
        String id = position.adUnitId;
        // The timer reads the cache again when it delivers, so it picks up an ad added by any
        // request for this unit id, not only one started by this call.
        WaitTimer<NativeAd> timer = new WaitTimer<>(timeout, position, callback, () -> initialized,
                () -> AdCache.getInstance().getNativeAd(id),
                ad -> ((Events) ad.listener).bind(position, ad, callback));
        // A cached ad skips both the timer and the request: deliver binds Events to this callback
        // and calls onLoad.
        if (timer.cachedAd.get() != null) {
            Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++Get cache ad"));
            timer.deliver();
            return;
        }
        timer.start();
        AdSlot slot = AdSlot.lazyInstance.getValue();
        // The slot's listener is replaced on each call, so only the ActionHandler from the most
        // recent call is told when the request ends.
        slot.listener = new ActionHandler(this);
        // When the limit applies, the flag is set at once, so the next tick delivers whatever the
        // cache holds, or calls onFail if it holds nothing.
        if (AdLimiter.getInstance().isLimited(id)) {
            Logger.log("It is limited");
            ((ActionHandler) slot.listener).setInitialized();
            return;
        }
        // There is one slot for all unit ids, so a request in flight for any id blocks a new one;
        // this call then just waits on its timer.
        if (slot.loaded) {
            Logger.log(id + "+++isRequesting");
            return;
        }
        Logger.log(id + "+++LoadNewAd");
        slot.loaded = true;
        AdLimiter.getInstance().recordRequest();
        AdLimiter.getInstance().markAdRequested(id);
        Ref.ObjectRef<NativeAd> adRef = new Ref.ObjectRef<>();
        // On success the ad is appended to the unit's cache list, which is created on first use.
        // The slot is then freed and the listener signalled.
        new AdLoader.Builder(activity, id).forNativeAd(ad -> {
            Logger.log("addNativeAd+++" + id + "+++" + ad);
            adRef.element = ad;
            LinkedList<NativeAd> ads = AdCache.getInstance().getNativeCache().get(id);
            if (ads == null) {
                ads = new LinkedList<>();
            }
            ads.add(ad);
            AdCache.getInstance().getNativeCache().put(id, ads);
            slot.loaded = false;
            if (slot.listener != null) {
                ((ActionHandler) slot.listener).setInitialized();
            }
        }).withAdListener(new Events(new NativeAdListener(id, slot, adRef))).build().loadAd(new AdRequest(new AdRequest.Builder()));
    }

    /**
     * The native ad's listener: NativeAdListener keeps counts and cache, and the position callback
     * that the ad was last handed to hears of its impression and click.
     */
    public static final class Events extends AdListener {
        public final NativeAdListener counts;
        /**
         * position, ad and callback stay null until bind runs, so an impression or click before
         * then reaches only the counts.
         */
        public AdPosition position;
        public NativeAd ad;
        public AdPositionCallback<NativeAd> callback;

        public Events(NativeAdListener counts) {
            this.counts = counts;
        }

        /**
         * Called from WaitTimer.deliver; each call overwrites the previous binding.
         */
        public void bind(AdPosition position, NativeAd ad, AdPositionCallback<NativeAd> callback) {
            this.position = position;
            this.ad = ad;
            this.callback = callback;
        }

        @Override
        public void onAdClosed() {
            counts.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            counts.onAdFailedToLoad(error);
        }

        @Override
        public void onAdImpression() {
            counts.onAdImpression();
            if (callback != null) {
                callback.onImpression(position, ad);
            }
        }

        @Override
        public void onAdLoaded() {
            counts.onAdLoaded();
        }

        @Override
        public void onAdOpened() {
            counts.onAdOpened();
        }

        @Override
        public void onAdClicked() {
            counts.onAdClicked();
            if (callback != null) {
                callback.onClick(position);
            }
        }
    }
}
