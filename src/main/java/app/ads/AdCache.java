/*
 * Process-wide store of loaded ads, kept per ad type in a map from ad unit ID to a list. Load
 * callbacks append each new ad to the tail of the list for its ID. The getters peek at the list
 * head without removing it, and removeAd drops an ad once it is shown or clicked, so the getters
 * return the oldest ad still waiting. Each map is built lazily on the first call to its getter,
 * and the whole cache is one lazily built object reached through getInstance.
 */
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class AdCache {
    /**
     * Synchronized lazy initialization means concurrent first calls still build one AdCache, and
     * every getInstance call returns that same object with its five maps.
     */
    public static final Lazy<AdCache> instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, AdCacheFactory.INSTANCE);

    public static AdCache getInstance() {
        return instance.getValue();
    }

    /**
     * Initializer handed to the lazy singleton; invoke runs at most once, on the first getInstance
     * call.
     */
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
        // A null id throws here before any lookup. A null ad matches no instanceof branch, so
        // nothing is removed or logged.
        Intrinsics.checkNotNullParameter(id, "id");

        // The ad's runtime type picks which map is searched; an object of any other type falls
        // through without effect.
        if (ad instanceof NativeAd) {
            NativeAd target = (NativeAd) ad;
            Logger.log("removeCacheNativeAd+++" + id + "+++" + target);
            LinkedList<NativeAd> ads = getNativeCache().get(id);
            // When the ID has no list there is no iterator, so the search is skipped and the
            // branch ends by logging NO.
            Iterator<NativeAd> it = ads == null ? null : ads.iterator();
            if (ads != null && it != null) {
                while (it.hasNext()) {
                    NativeAd cached = it.next();
                    // Equality is null-tolerant, and only the first equal entry is removed before
                    // returning, so later copies stay: for a list [a, b, a], removing a leaves [b,
                    // a].
                    if (Intrinsics.areEqual(cached, target)) {
                        it.remove();
                        Logger.log("REMOVED");
                        return;
                    }
                }
            }
            // Reached when the ID has no list or no entry equals the given ad.
            Logger.log("NO");
        } else if (ad instanceof InterstitialAd) {
            InterstitialAd target = (InterstitialAd) ad;
            Logger.log("removeCacheInterstitialAd+++" + id + "+++" + target);
            LinkedList<InterstitialAd> ads = getInterstitialCache().get(id);
            Iterator<InterstitialAd> it = ads == null ? null : ads.iterator();
            if (ads != null && it != null) {
                while (it.hasNext()) {
                    InterstitialAd cached = it.next();
                    if (Intrinsics.areEqual(cached, target)) {
                        it.remove();
                        Logger.log("REMOVED");
                        return;
                    }
                }
            }
            Logger.log("NO");
        } else if (ad instanceof AppOpenAd) {
            AppOpenAd target = (AppOpenAd) ad;
            Logger.log("removeCacheOpenAd+++" + id + "+++" + target);
            LinkedList<AppOpenAd> ads = getOpenCache().get(id);
            Iterator<AppOpenAd> it = ads == null ? null : ads.iterator();
            if (ads != null && it != null) {
                while (it.hasNext()) {
                    AppOpenAd cached = it.next();
                    if (Intrinsics.areEqual(cached, target)) {
                        it.remove();
                        Logger.log("REMOVED");
                        return;
                    }
                }
            }
            Logger.log("NO");
        } else if (ad instanceof RewardedAd) {
            RewardedAd target = (RewardedAd) ad;
            Logger.log("removeCacheRewardAd+++" + id + "+++" + target);
            LinkedList<RewardedAd> ads = getRewardCache().get(id);
            Iterator<RewardedAd> it = ads == null ? null : ads.iterator();
            if (ads != null && it != null) {
                while (it.hasNext()) {
                    RewardedAd cached = it.next();
                    if (Intrinsics.areEqual(cached, target)) {
                        it.remove();
                        Logger.log("REMOVED");
                        return;
                    }
                }
            }
            Logger.log("NO");
        } else if (ad instanceof AdView) {
            AdView target = (AdView) ad;
            Logger.log("removeCacheBannerAd+++" + id + "+++" + target + "+++"
                + getBannerCache());
            // The passed AdView is never compared here. The emptied list stays mapped to the ID,
            // so getBannerAd returns null until a new banner is appended.
            LinkedList<AdView> ads = getBannerCache().get(id);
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
     * Returns the head without removing it, so repeated calls give the same ad until removeAd
     * takes it out. Because load callbacks append at the tail, the head is the oldest cached ad.
     */
    public InterstitialAd getInterstitialAd(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Logger.log(Intrinsics.stringPlus("getCacheInterstitialAd+++", id));
        LinkedList<InterstitialAd> ads = getInterstitialCache().get(id);
        // A missing list (nothing ever loaded for the ID) and an empty one (every ad removed) both
        // give null.
        if (ads == null || ads.size() <= 0) {
            Logger.log("NO");
            return null;
        }
        Logger.log("GOT");
        return ads.get(0);
    }

    /**
     * Same peek as getInterstitialAd. Because removeAd empties a banner list as a whole, this
     * returns null once any banner under the ID has been removed.
     */
    public AdView getBannerAd(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Logger.log(Intrinsics.stringPlus("getCacheBannerAd+++", id));
        LinkedList<AdView> ads = getBannerCache().get(id);
        if (ads == null || ads.size() <= 0) {
            Logger.log("NO");
            return null;
        }
        Logger.log("GOT");
        return ads.get(0);
    }

    /**
     * Peeks at the oldest cached app-open ad for the ID, or returns null when there is none; the
     * ad stays cached until removeAd is called with it.
     */
    public AppOpenAd getOpenAd(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Logger.log(Intrinsics.stringPlus("getCacheOpenAd+++", id));
        LinkedList<AppOpenAd> ads = getOpenCache().get(id);
        if (ads == null || ads.size() <= 0) {
            Logger.log("NO");
            return null;
        }
        Logger.log("GOT");
        return ads.get(0);
    }

    /**
     * Native counterpart of the same peek; it returns null when the ID has no cached native ad.
     */
    public NativeAd getNativeAd(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Logger.log(Intrinsics.stringPlus("getCacheNativeAd+++", id));
        LinkedList<NativeAd> ads = getNativeCache().get(id);
        if (ads == null || ads.size() <= 0) {
            Logger.log("NO");
            return null;
        }
        Logger.log("GOT");
        return ads.get(0);
    }

    /**
     * Rewarded counterpart. A non-null result is still in the cache, so the caller has to pass it
     * to removeAd once it is used, or the next call returns it again.
     */
    public RewardedAd getRewardAd(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Logger.log(Intrinsics.stringPlus("getCacheRewardAd+++", id));
        LinkedList<RewardedAd> ads = getRewardCache().get(id);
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
     * Casts the untyped Lazy value. The map is created on the first call to this getter, not when
     * AdCache is constructed.
     */
    public ConcurrentHashMap<String, LinkedList<NativeAd>> getNativeCache() {
        return (ConcurrentHashMap<String, LinkedList<NativeAd>>) (nativeCache.getValue());
    }

    /**
     * Initializer for the native map. One shared factory object serves every AdCache, and each
     * instance's own Lazy calls it to build that instance's map.
     */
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

    /**
     * LazyKt.lazy without a mode uses synchronized initialization, so concurrent first calls still
     * produce one map per AdCache.
     */
    public final Lazy interstitialCache = LazyKt.lazy(InterstitialCacheMapFactory.INSTANCE);

    public ConcurrentHashMap<String, LinkedList<InterstitialAd>> getInterstitialCache() {
        return (ConcurrentHashMap<String, LinkedList<InterstitialAd>>)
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

    /**
     * App-open ads by ad unit ID; OpenAdLoadCallback appends to these lists and getOpenAd peeks at
     * their heads.
     */
    public final Lazy openCache = LazyKt.lazy(OpenCacheMapFactory.INSTANCE);

    public ConcurrentHashMap<String, LinkedList<AppOpenAd>> getOpenCache() {
        return (ConcurrentHashMap<String, LinkedList<AppOpenAd>>) (openCache.getValue());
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

    /**
     * Rewarded ads by ad unit ID, filled by RewardAdLoadCallback.
     */
    public final Lazy rewardCache = LazyKt.lazy(RewardCacheMapFactory.INSTANCE);

    public ConcurrentHashMap<String, LinkedList<RewardedAd>> getRewardCache() {
        return (ConcurrentHashMap<String, LinkedList<RewardedAd>>) (rewardCache.getValue());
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

    /**
     * Banner views by ad unit ID, filled by BannerAdLoadCallback; removeAd empties a whole list
     * rather than removing a single view.
     */
    public final Lazy bannerCache = LazyKt.lazy(BannerCacheMapFactory.INSTANCE);

    public ConcurrentHashMap<String, LinkedList<AdView>> getBannerCache() {
        return (ConcurrentHashMap<String, LinkedList<AdView>>) (bannerCache.getValue());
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
