package app.ads;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import androidx.annotation.NonNull;

import app.log.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared store of loaded ads, one map per ad kind, keyed by ad unit ID with a list per ID.
 */
public final class AdCache {
    // INSTANCE

    public static final AdCache INSTANCE = null;

    public static final Lazy<AdCache> instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, AdCacheFactory.INSTANCE);

    public static AdCache getInstance() {
        return instance.getValue();
    }

    private static final class AdCacheFactory extends Lambda
        implements Function0 {
        private static final AdCacheFactory INSTANCE = new AdCacheFactory();

        AdCacheFactory() {
            super(0);
        }

        @NonNull
        @Override
        public Object invoke() {
            return new AdCache();
        }
    }


    // CONSTRUCTORS

    public AdCache() {
    }

    // UTILITIES

    /**
     * 移除广告
     *
     * @param id 广告 ID
     * @param ad 广告
     * @param <AD> 广告
     */
    public <AD> void removeAd(String id, AD ad) {
        Intrinsics.checkNotNullParameter(id, "id");

        if (ad instanceof c6.c_2) {
            c6.c_2 ad2 = (c6.c_2) ad;
            Logger.log("removeCacheNativeAd+++" + id + "+++" + ad2);
            LinkedList<c6.c_2> ads = getNativeCache().get(id);
            // An unknown ID gives a null iterator and falls through to "NO", the same as an ID
            // with no matching entry.
            Iterator<c6.c_2> it = ads == null ? null : ads.iterator();
            if (ads != null && it != null) {
                while (it.hasNext()) {
                    c6.c_2 ad3 = it.next();
                    if (Intrinsics.areEqual(ad3, ad2)) {
                        it.remove();
                        Logger.log("REMOVED");
                        return;
                    }
                }
            }
            Logger.log("NO");
        } else if (ad instanceof y5.a_2) {
            y5.a_2 ad2 = (y5.a_2) ad;
            Logger.log("removeCacheInterstitialAd+++" + id + "+++" + ad2);
            LinkedList<y5.a_2> ads = getInterstitialCache().get(id);
            Iterator<y5.a_2> it = ads == null ? null : ads.iterator();
            if (ads != null && it != null) {
                while (it.hasNext()) {
                    y5.a_2 ad3 = it.next();
                    if (Intrinsics.areEqual(ad3, ad2)) {
                        it.remove();
                        Logger.log("REMOVED");
                        return;
                    }
                }
            }
            Logger.log("NO");
        } else if (ad instanceof r5.a_2) {
            r5.a_2 ad2 = (r5.a_2) ad;
            Logger.log("removeCacheOpenAd+++" + id + "+++" + ad2);
            LinkedList<r5.a_2> ads = getOpenCache().get(id);
            Iterator<r5.a_2> it = ads == null ? null : ads.iterator();
            if (ads != null && it != null) {
                while (it.hasNext()) {
                    r5.a_2 ad3 = it.next();
                    if (Intrinsics.areEqual(ad3, ad2)) {
                        it.remove();
                        Logger.log("REMOVED");
                        return;
                    }
                }
            }
            Logger.log("NO");
        } else if (ad instanceof e6.a_2) {
            e6.a_2 ad2 = (e6.a_2) ad;
            Logger.log("removeCacheRewardAd+++" + id + "+++" + ad2);
            LinkedList<e6.a_2> ads = getRewardCache().get(id);
            Iterator<e6.a_2> it = ads == null ? null : ads.iterator();
            if (ads != null && it != null) {
                while (it.hasNext()) {
                    e6.a_2 ad3 = it.next();
                    if (Intrinsics.areEqual(ad3, ad2)) {
                        it.remove();
                        Logger.log("REMOVED");
                        return;
                    }
                }
            }
            Logger.log("NO");
        } else if (ad instanceof p5.h_2) {
            p5.h_2 ad2 = (p5.h_2) ad;
            Logger.log("removeCacheBannerAd+++" + id + "+++" + ad2 + "+++"
                + getBannerCache());
            // The whole list for this ID is emptied, not just this ad. The empty list stays in the
            // map, so getBannerAd returns null and a later load appends to it.
            LinkedList<p5.h_2> ads = getBannerCache().get(id);
            if (ads == null) {
                Logger.log("NO");
            } else {
                // 横幅广告直接清空该 ID 下的全部缓存
                ads.clear();
                Logger.log("REMOVED");
            }
        }
    }

    /**
     * Returns the head without removing it; repeated calls give the same ad until removeAd drops
     * it. An unknown ID or empty list gives null.
     */
    public y5.a_2 getInterstitialAd(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Logger.log(Intrinsics.stringPlus("getCacheInterstitialAd+++", id));
        LinkedList<y5.a_2> ads = getInterstitialCache().get(id);
        if (ads == null || ads.size() <= 0) {
            Logger.log("NO");
            return null;
        }
        Logger.log("GOT");
        return ads.get(0);
    }

    /**
     * Same as the other getters: the head is returned and stays cached.
     */
    public p5.h_2 getBannerAd(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Logger.log(Intrinsics.stringPlus("getCacheBannerAd+++", id));
        LinkedList<p5.h_2> ads = getBannerCache().get(id);
        if (ads == null || ads.size() <= 0) {
            Logger.log("NO");
            return null;
        }
        Logger.log("GOT");
        return ads.get(0);
    }

    public r5.a_2 getOpenAd(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Logger.log(Intrinsics.stringPlus("getCacheOpenAd+++", id));
        LinkedList<r5.a_2> ads = getOpenCache().get(id);
        if (ads == null || ads.size() <= 0) {
            Logger.log("NO");
            return null;
        }
        Logger.log("GOT");
        return ads.get(0);
    }

    public c6.c_2 getNativeAd(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Logger.log(Intrinsics.stringPlus("getCacheNativeAd+++", id));
        LinkedList<c6.c_2> ads = getNativeCache().get(id);
        if (ads == null || ads.size() <= 0) {
            Logger.log("NO");
            return null;
        }
        Logger.log("GOT");
        return ads.get(0);
    }

    public e6.a_2 getRewardAd(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Logger.log(Intrinsics.stringPlus("getCacheRewardAd+++", id));
        LinkedList<e6.a_2> ads = getRewardCache().get(id);
        if (ads == null || ads.size() <= 0) {
            Logger.log("NO");
            return null;
        }
        Logger.log("GOT");
        return ads.get(0);
    }


    // CACHES

    public final Lazy nativeCache = LazyKt.lazy(NativeCacheMapFactory.INSTANCE);

    /**
     * Only map access is concurrent. The LinkedList values are changed in place by the load
     * callbacks and by removeAd, and the callbacks read, append and put back in separate steps.
     */
    public ConcurrentHashMap<String, LinkedList<c6.c_2>> getNativeCache() {
        return (ConcurrentHashMap<String, LinkedList<c6.c_2>>) (nativeCache.getValue());
    }

    private static final class NativeCacheMapFactory extends Lambda
        implements Function0 {
        static final NativeCacheMapFactory INSTANCE = new NativeCacheMapFactory();

        NativeCacheMapFactory() {
            super(0);
        }

        @NonNull
        @Override
        public Object invoke() {
            return new ConcurrentHashMap<>();
        }
    }

    public final Lazy interstitialCache = LazyKt.lazy(InterstitialCacheMapFactory.INSTANCE);

    public ConcurrentHashMap<String, LinkedList<y5.a_2>> getInterstitialCache() {
        return (ConcurrentHashMap<String, LinkedList<y5.a_2>>)
            (interstitialCache.getValue());
    }

    private static final class InterstitialCacheMapFactory extends Lambda
        implements Function0 {
        static final InterstitialCacheMapFactory INSTANCE = new InterstitialCacheMapFactory();

        InterstitialCacheMapFactory() {
            super(0);
        }

        @NonNull
        @Override
        public Object invoke() {
            return new ConcurrentHashMap<>();
        }
    }

    public final Lazy openCache = LazyKt.lazy(OpenCacheMapFactory.INSTANCE);

    public ConcurrentHashMap<String, LinkedList<r5.a_2>> getOpenCache() {
        return (ConcurrentHashMap<String, LinkedList<r5.a_2>>) (openCache.getValue());
    }

    private static final class OpenCacheMapFactory extends Lambda
        implements Function0 {
        static final OpenCacheMapFactory INSTANCE = new OpenCacheMapFactory();

        OpenCacheMapFactory() {
            super(0);
        }

        @NonNull
        @Override
        public Object invoke() {
            return new ConcurrentHashMap<>();
        }
    }

    public final Lazy rewardCache = LazyKt.lazy(RewardCacheMapFactory.INSTANCE);

    public ConcurrentHashMap<String, LinkedList<e6.a_2>> getRewardCache() {
        return (ConcurrentHashMap<String, LinkedList<e6.a_2>>) (rewardCache.getValue());
    }

    private static final class RewardCacheMapFactory extends Lambda
        implements Function0 {

        static final RewardCacheMapFactory INSTANCE = new RewardCacheMapFactory();

        RewardCacheMapFactory() {
            super(0);
        }

        @NonNull
        @Override
        public Object invoke() {
            return new ConcurrentHashMap<>();
        }
    }

    public final Lazy bannerCache = LazyKt.lazy(BannerCacheMapFactory.INSTANCE);

    public ConcurrentHashMap<String, LinkedList<p5.h_2>> getBannerCache() {
        return (ConcurrentHashMap<String, LinkedList<p5.h_2>>) (bannerCache.getValue());
    }

    private static final class BannerCacheMapFactory extends Lambda
        implements Function0 {
        static final BannerCacheMapFactory INSTANCE = new BannerCacheMapFactory();

        BannerCacheMapFactory() {
            super(0);
        }

        @NonNull
        @Override
        public Object invoke() {
            return new ConcurrentHashMap<>();
        }
    }

}
