package app.ads;

import android.app.Activity;

import java.util.LinkedList;

import app.log.Logger;
import app.wallpaper.detail.ActionHandler;

import kotlin.jvm.internal.Ref;

/**
 * Loads a native ad for a position: from the cache, or by a new request under a wait timer that
 * hands the result to the callback. AdSlot's listener (an ActionHandler on this loader) sets
 * initialized when the request ends; AdSlot.loaded marks a request in flight.
 */
public final class NativeAdLoader {
    public boolean initialized;

    public final void loadAd(AdPosition position, long timeout, AdPositionCallback<c6.c_2> callback) {
        Activity activity = WaitTimer.startingActivity(position, callback);
        if (activity == null) {
            return;
        }
        String id = position.adUnitId;
        WaitTimer<c6.c_2> timer = new WaitTimer<>(timeout, position, callback, () -> initialized,
                () -> AdCache.getInstance().getNativeAd(id),
                ad -> ((Events) ad.listener).bind(position, ad, callback));
        if (timer.cachedAd.get() != null) {
            Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++Get cache ad"));
            timer.deliver();
            return;
        }
        timer.start();
        AdSlot slot = AdSlot.lazyInstance.getValue();
        slot.listener = new ActionHandler(this);
        if (AdLimiter.getInstance().isLimited(id)) {
            Logger.log("It is limited");
            ((ActionHandler) slot.listener).setInitialized();
            return;
        }
        if (slot.loaded) {
            Logger.log(id + "+++isRequesting");
            return;
        }
        Logger.log(id + "+++LoadNewAd");
        slot.loaded = true;
        AdLimiter.getInstance().recordRequest();
        AdLimiter.getInstance().markAdRequested(id);
        Ref.ObjectRef<c6.c_2> adRef = new Ref.ObjectRef<>();
        new p5.d_2.a_2(activity, id).b(ad -> {
            Logger.log("addNativeAd+++" + id + "+++" + ad);
            adRef.element = ad;
            LinkedList<c6.c_2> ads = AdCache.getInstance().getNativeCache().get(id);
            if (ads == null) {
                ads = new LinkedList<>();
            }
            ads.add(ad);
            AdCache.getInstance().getNativeCache().put(id, ads);
            slot.loaded = false;
            if (slot.listener != null) {
                ((ActionHandler) slot.listener).setInitialized();
            }
        }).c(new Events(new NativeAdListener(id, slot, adRef))).a().a(new p5.e_2(new p5.e_2.a_2()));
    }

    /**
     * The native ad's listener: NativeAdListener keeps counts and cache, and the position callback
     * that the ad was last handed to hears of its impression and click.
     */
    public static final class Events extends p5.b_2 {
        public final NativeAdListener counts;
        public AdPosition position;
        public c6.c_2 ad;
        public AdPositionCallback<c6.c_2> callback;

        public Events(NativeAdListener counts) {
            this.counts = counts;
        }

        public void bind(AdPosition position, c6.c_2 ad, AdPositionCallback<c6.c_2> callback) {
            this.position = position;
            this.ad = ad;
            this.callback = callback;
        }

        @Override
        public void b() {
            counts.b();
        }

        @Override
        public void c(p5.k_2 error) {
            counts.c(error);
        }

        @Override
        public void d() {
            counts.d();
            if (callback != null) {
                callback.onImpression(position, ad);
            }
        }

        @Override
        public void e() {
            counts.e();
        }

        @Override
        public void g() {
            counts.g();
        }

        @Override
        public void q() {
            counts.q();
            if (callback != null) {
                callback.onClick(position);
            }
        }
    }
}
