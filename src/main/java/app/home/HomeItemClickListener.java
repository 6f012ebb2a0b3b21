/*
 * Handles taps on the home wallpaper grid. For an item whose itemType is 1, it shows the loading
 * view, preloads a rewarded ad and then tries to show an interstitial before the wallpaper detail
 * opens. The tapped item goes into a Ref.ObjectRef shared with InterstitialAdCallback, whose
 * handlers read it to build the detail URL. An interstitial comes from AdCache when one is cached.
 * Otherwise a request is sent through the singleton InterstitialLoadState, guarded by AdLimiter
 * and its loading flag, while an InterstitialWaitTimer runs alongside it.
 */
package app.home;

import android.app.Activity;
import android.view.View;

import com.example.wallpapermousse.bean.HomeListItemBean;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Objects;

import app.ads.AdCache;
import app.ads.AdLimiter;
import app.ads.AdLogUtil;
import app.ads.AdPosition;
import app.ads.InterstitialCallback;
import app.ads.InterstitialFlag;
import app.ads.AdLoadCallback;
import app.ads.InterstitialLoadState;
import app.ads.InterstitialWaitTimer;
import app.ads.LoadingGate;
import app.ads.RewardAdLoader;
import app.ads.TransportTask;
import app.analytics.EventTracker;
import app.log.Logger;
import app.model.HomeListItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HomeItemClickListener implements OnItemClickListener {
    public final HomeListFragment fragment;
    public HomeItemClickListener(HomeListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the item at the clicked position straight from fragment.dataSource, so position must
     * index that list. An item with any itemType other than 1 is logged and tracked, but nothing
     * else happens.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Logger.log("onItemClick");
        EventTracker.Companion analytics = EventTracker.Companion;
        analytics.logEvent("click_pic", null);
        // The holder lets the callback created below read the tapped item after this method has
        // returned.
        final Ref.ObjectRef<HomeListItem> itemRef = new Ref.ObjectRef<>();
        HomeListItem item = fragment.dataSource.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "dataSource[position]");
        itemRef.element = item;

        if (item.itemType == 1) {
            // The loading view stays up until showLoading(false) runs. That happens in the else
            // branch below or in the callback's load, timeout and fail handlers.
            fragment.showLoading(true);
            analytics.logEvent("clickpic_adrequest", null);
            // The rewarded ad is requested only when LoadingGate knows the reward_wallpaperdetail
            // position. Its result goes to RewardAdCallback, which adds no handlers of its own.
            AdPosition posForId = LoadingGate.getInstance().findByKey("reward_wallpaperdetail");
            if (posForId != null) {
                RewardAdLoader.loadWithDefaults(new RewardAdLoader(), posForId, 3000L, new RewardAdCallback(), false, 8);
            }

            // posForId is reused for the interstitial position. When that position is unknown, the
            // else branch opens the detail with no ad.
            posForId = LoadingGate.getInstance().findByKey("interstitial_clickpic");
            if (posForId != null) {
                final LoadingGate gate = LoadingGate.getInstance();
                final InterstitialFlag flag = new InterstitialFlag();
                final InterstitialAdCallback callback = new InterstitialAdCallback(fragment, itemRef);
                Logger.log(Intrinsics.stringPlus("loadAd: ", posForId));
                // Each early exit below goes through callback.onFail, which hides the loading view
                // and opens the detail, so the tap still reaches the wallpaper.
                if (gate.activity == null) {
                    Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), posForId, "+++No activity"));
                    callback.onFail(posForId);
                    return;
                }
                // A null adUnitId and one of length 0 both count as missing, and either one fails
                // here before any cache or network lookup.
                boolean noId = posForId.adUnitId == null || posForId.adUnitId.length() == 0;
                if (noId) {
                    Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), posForId, "+++No id"));
                    callback.onFail(posForId);
                    return;
                }
                if (AdLimiter.getInstance().isLimitedForever()) {
                    Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), posForId, "+++isLimitedForever"));
                    callback.onFail(posForId);
                    return;
                }

                // A cached ad skips the network path. Its InterstitialCallback is attached before
                // onLoad is called.
                InterstitialAd ad = AdCache.getInstance().getInterstitialAd(posForId.adUnitId);
                if (ad != null) {
                    Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), posForId, "+++Get cache ad1"));
                    ad.setFullScreenContentCallback(new InterstitialCallback(posForId, ad, callback));
                    callback.onLoad(posForId, ad);
                    return;
                }
                // The 10000 ms timer gets the callback and the same InterstitialFlag as the
                // TransportTask built below, so both sides of the wait share one flag.
                new InterstitialWaitTimer(10000L, flag, posForId, callback).start();
                InterstitialLoadState loadState = InterstitialLoadState.instance.getValue();
                String id = posForId.adUnitId;
                TransportTask loadCallback = new TransportTask(flag);
                Objects.requireNonNull(loadState);
                Intrinsics.checkNotNullParameter(id, "id");
                // The callback is replaced on every click that gets this far, before the limit and
                // activity checks. The early returns below therefore call markAvailable on this
                // click's TransportTask.
                loadState.callback = loadCallback;
                if (AdLimiter.getInstance().isLimited(id)) {
                    Logger.log("It is limited");
                    if (loadState.callback != null) {
                        ((TransportTask) loadState.callback).markAvailable();
                    }
                    return;
                }

                // When a request is already in flight, nothing new is sent, and this click's
                // TransportTask stays attached to loadState.
                if (loadState.loading) {
                    Logger.log(Intrinsics.stringPlus(id, "+++isRequesting"));
                    return;
                }

                Activity activity = LoadingGate.getInstance().activity;
                if (activity == null) {
                    Logger.log(Intrinsics.stringPlus(id, "+++No activity"));
                    if (loadState.callback != null) {
                        ((TransportTask) loadState.callback).markAvailable();
                    }
                    return;
                }
                Logger.log(Intrinsics.stringPlus(id, "+++LoadNewAd"));
                // loading is set before the request is sent, so a second click during the load
                // stops at the check above.
                loadState.loading = true;
                AdLimiter.getInstance().recordRequest();
                AdLimiter.getInstance().markAdRequested(id);
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                // The load result goes to an AdLoadCallback holding the id and loadState, not to
                // the InterstitialAdCallback built above.
                InterstitialAd.load(activity, id, new AdRequest(requestBuilder), new AdLoadCallback(id, loadState));
            } else {
                fragment.showLoading(false);
                // A missing record or pic_url gives an empty string, so openPictureDetail is still
                // called with a non-null URL.
                HomeListItemBean.Record record = itemRef.element.record;
                String picUrl;
                if (record == null || (picUrl = record.getPic_url()) == null) {
                    picUrl = "";
                }
                HomeListFragment.openPictureDetail(fragment, picUrl);
            }
        }
    }
}
