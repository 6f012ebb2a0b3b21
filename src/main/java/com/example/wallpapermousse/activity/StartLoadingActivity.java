/*
 * Splash screen that gets the ad system ready and then shows an app-open ad before handing off to
 * the next screen. On a normal launch, onCreate registers an ActionHandler with the shared
 * LoadingGate. Then it either forces every readiness flag on, when ads may not be requested yet,
 * or starts remote limit config, Mobile Ads SDK init and an ad-config request. On a reload it
 * calls loadAd at once. loadAd resolves the "opened_launch" position and either reuses a cached
 * AppOpenAd or starts a fresh load bounded by a 15 s wait timer, reporting through an anonymous
 * callback. The flags adFinished and failHandled are shared between that callback and
 * onLoadAdFailed, and onCreate also posts a 13 s LoadTimeoutRunnable.
 */
package com.example.wallpapermousse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import androidx.lifecycle.x_2;

import com.example.myapplication.CustomProgressView;
import com.example.wallpapermousse.base.BaseActivity;
import com.google.android.gms.internal.ads.f0_2;
import com.wall.great.wallpapermousse.R;

import app.ads.AdCache;
import app.ads.AdConfigResponseHandler;
import app.ads.AdLimiter;
import app.ads.AdLogUtil;
import app.ads.AdPosition;
import app.ads.AdPositionCallback;
import app.ads.AdmobInitListener;
import app.ads.LoadingGate;
import app.ads.OpenAdCallback;
import app.ads.OpenAdFlag;
import app.ads.OpenAdLoadCallback;
import app.ads.OpenAdState;
import app.ads.OpenWaitTimer;
import app.ads.TransportTask;
import app.analytics.EventTracker;
import common.AppStore;
import app.loading.LoadFailRunnable;
import app.log.Logger;
import app.network.ApiClient;
import app.wallpaper.detail.ActionHandler;
import app.wallpaper.detail.DeferredTask;
import app.wallpaper.detail.LoadTimeoutRunnable;

import com.gyf.immersionbar.ImmersionBar;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import q6.cl;
import q6.cm;
import q6.gl;
import q6.ia0;
import q6.il;
import q6.jl;
import q6.od0;
import q6.qn;
import q6.rk;
import q6.rn;
import q6.sk;
import q6.tn;
import q6.uo;
import q6.v30;
import q6.vw;
import q6.wf;
import q6.xk;
import q6.yo;

import kotlin.jvm.internal.Intrinsics;

public final class StartLoadingActivity extends BaseActivity {
    /**
     * Set true once the ad attempt resolves either way: in onLoad, in onFail and in every
     * onLoadAdFailed call.
     */
    public boolean adFinished;
    public boolean isReload;
    /**
     * Latch for onLoadAdFailed, so that repeated failure calls run its progress animation and
     * delayed LoadFailRunnable only the first time.
     */
    public boolean failHandled;
    /**
     * Memo of view lookups keyed by view id, filled lazily by getCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start_loading);
        // The extra defaults to false, so a launch without it takes the full initialization path
        // below.
        this.isReload = getIntent().getBooleanExtra("isReload", false);
        ImmersionBar.with(this).init();
        System.out.println("========================loading页面进入");
        ((CustomProgressView) getCachedView(R.id.customProgressView)).animateProgress(70, 5000L);
        if (!this.isReload) {
            Logger.log("initGoogleAdv");

            ActionHandler actionHandler = new ActionHandler(this);
            LoadingGate adLogic = LoadingGate.getInstance();
            Objects.requireNonNull(adLogic);
            Intrinsics.checkNotNullParameter(this, "context");
            Intrinsics.checkNotNullParameter(actionHandler, "callback");
            // The listener is installed before any tryNotifyReady call, so a readiness
            // notification issued below reaches this ActionHandler.
            adLogic.listener = actionHandler;
            // can_request_ad defaults to false, so with nothing stored all ad setup is skipped and
            // the readiness flags are forced true, letting tryNotifyReady succeed immediately.
            if (!AppStore.getBoolean("can_request_ad", false)) {
                Logger.log("First in app can not request ad !!!");
                adLogic.bannerReady = true;
                adLogic.admobCompleted = true;
                adLogic.configReady = true;
                adLogic.bannerReady = true;
                adLogic.tryNotifyReady();
            } else if (!adLogic.tryNotifyReady()) {
                try {
                    // Any exception while queuing the config task lands in the catch, which marks
                    // config ready using the built-in limits instead.
                    n9.a_2.b().a().b(new TransportTask(adLogic));
                } catch (Exception unused) {
                    // Fall back to built-in request limits when the remote config is unavailable
                    adLogic.configReady = true;
                    AdLimiter.getInstance().initLimitConfig("{\n            \"limitA\": 30,\n            \"limitB\": 20,\n            \"limitC\": 200,\n            \"limitD\": 10,\n            \"limitE\": 10,\n            \"limitF\": 6,\n            \"limitG\": 5,\n            \"limitH\": 5,\n            \"limitI\": 5,\n            \"limitJ\": 60,\n            \"limitK\": 600,\n            \"limitM\": 6\n            }");
                    adLogic.tryNotifyReady();
                }

                // Logged before SDK init starts, whichever of the three branches below is taken.
                EventTracker.INSTANCE.logEvent("admob_sdk_init", null);
                AdmobInitListener admobInitListener = new AdmobInitListener(adLogic);
                // Mobile Ads SDK initialization: queue the listener, or notify it at once when already done
                f0_2 adsManager = f0_2.a();
                // The lock on adsManager.b makes the check-and-set of d and e atomic, so
                // concurrent callers either queue, get notified, or start init, never two at once.
                synchronized (adsManager.b) {
                    if (adsManager.d) {
                        f0_2.a().a.add(admobInitListener);
                    } else if (adsManager.e) {
                        admobInitListener.onInitializationComplete(adsManager.c());
                    } else {
                        // Setting d before the init calls means any caller arriving meanwhile only
                        // queues its listener rather than starting init again.
                        adsManager.d = true;
                        f0_2.a().a.add(admobInitListener);
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            // Creates the ia0.p instance lazily on first use before calling it.
                            if (ia0.p == null) {
                                ia0.p = new ia0(6);
                            }
                            ia0.p.e(this, null);
                            adsManager.d(this);
                            adsManager.c.J0(new tn(adsManager));
                            adsManager.c.j2(new vw());
                            adsManager.c.b();
                            adsManager.c.o2(null, new o6.b_2<>(null));
                            Objects.requireNonNull(adsManager.f);
                            Objects.requireNonNull(adsManager.f);
                            yo.a(this);
                            uo<Boolean> flag = yo.j3;
                            // When flag j3 reads false and b() does not end in "0", init is
                            // reported unavailable, an od0 is stored in g and a task carrying this
                            // listener is posted.
                            if (!jl.d.c.a(flag).booleanValue() && !adsManager.b().endsWith("0")) {
                                x_2.m("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                adsManager.g = new od0(adsManager);
                                v30.b.post(new x5.f_2(adsManager, admobInitListener));
                            }
                        } catch (RemoteException e7) {
                            // A RemoteException from the remote calls is logged and swallowed; the
                            // listener stays in the queue it was added to above.
                            x_2.q("MobileAdsSettingManager initialization failed", e7);
                        }
                    }
                }

                // The ad-config request is posted regardless of how SDK init went; its handler
                // receives the same LoadingGate.
                ApiClient.post("/api/mousse/get_ads/", null, new AdConfigResponseHandler(adLogic));
            }
            // The Hawk default is TRUE, so a missing key counts as first use; storing FALSE before
            // logging means first_open is logged only on that first run.
            Object obj = com.orhanobut.hawk.Hawk.get("kIsFirstUseApp", Boolean.TRUE);
            Intrinsics.checkNotNullExpressionValue(obj, "get(kIsFirstUseApp, true)");
            if (((Boolean) obj).booleanValue()) {
                com.orhanobut.hawk.Hawk.put("kIsFirstUseApp", Boolean.FALSE);
                EventTracker.INSTANCE.logEvent("first_open", null);
                System.out.println("first install=========");
            }
        } else {
            // A reload skips all of the setup above and goes straight to the ad load.
            loadAd();
        }
        // Posted on both paths: 13000 ms after onCreate, a LoadTimeoutRunnable holding this
        // activity runs on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new LoadTimeoutRunnable(this), 13000L);
    }

    /**
     * Returns the memoized view or looks it up through the AppCompat delegate and caches it; an
     * absent id returns null uncached, so it is searched again on each call.
     */
    public View getCachedView(int i) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(Integer.valueOf(i));
        if (view == null) {
            view = getDelegate().findViewById(i);
            if (view == null) {
                return null;
            }
            cache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Logs the request event, resolves the launch position, then runs guard checks that fail
     * through callback.onFail (which sets adFinished and calls onLoadAdFailed) before using a
     * cached ad or starting a new load.
     */
    public final void loadAd() {
        Logger.log("loadAdv");
        if (this.isReload) {
            EventTracker.INSTANCE.logEvent("second_adrequest", null);
        } else {
            EventTracker.INSTANCE.logEvent("first_adrequest", null);
        }
        AdPosition adPosition = LoadingGate.getInstance().findByKey("opened_launch");
        if (adPosition == null) {
            // With no configured position, the callback is never built; onLoadAdFailed sets
            // adFinished itself.
            onLoadAdFailed();
            return;
        }
        // The same flag object goes to both the wait timer and the TransportTask below, so both
        // work from one shared state.
        final OpenAdFlag adInfo = new OpenAdFlag();
        AdPositionCallback<AppOpenAd> callback = new AdPositionCallback<AppOpenAd>() {
            @Override
            public void onClick(AdPosition position) {
                Intrinsics.checkNotNullParameter(position, "adPosition");
                Intrinsics.checkNotNullParameter(position, "adPosition");
                if (StartLoadingActivity.this.isReload) {
                    EventTracker.INSTANCE.logEvent("second_ad_click", null);
                } else {
                    EventTracker.INSTANCE.logEvent("first_ad_click", null);
                }
            }

            @Override
            public void onClose(AdPosition position) {
                Intrinsics.checkNotNullParameter(position, "adPosition");
                Intrinsics.checkNotNullParameter(position, "adPosition");
                // onOpen has already left this screen, so closing only finishes.
                StartLoadingActivity.this.finish();
            }

            @Override
            public void onFail(AdPosition position) {
                Intrinsics.checkNotNullParameter(position, "adPosition");
                // Marks the attempt finished before the failure path runs.
                StartLoadingActivity.this.adFinished = true;
                StartLoadingActivity.this.onLoadAdFailed();
            }

            @Override
            public void onLoad(AdPosition position, AppOpenAd adData) {
                Intrinsics.checkNotNullParameter(position, "adPosition");
                Intrinsics.checkNotNullParameter(adData, "ad");
                Intrinsics.checkNotNullParameter(position, "adPosition");
                if (StartLoadingActivity.this.isReload) {
                    EventTracker.INSTANCE.logEvent("second_adrequest_success", null);
                } else {
                    EventTracker.INSTANCE.logEvent("first_adrequest_success", null);
                }
                // The success event is logged even for a destroyed activity; the return only
                // avoids touching its views.
                if (StartLoadingActivity.this.isDestroyed()) {
                    return;
                }
                ((CustomProgressView) StartLoadingActivity.this.getCachedView(R.id.customProgressView)).animateProgress(100, 1000L);
                StartLoadingActivity.this.adFinished = true;
                // The 1000 ms delay matches the progress animation to 100 above, so DeferredTask
                // gets the ad once the bar is full.
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(adData, StartLoadingActivity.this), 1000L);
            }

            @Override
            public void onOpen(AdPosition position, AppOpenAd adData) {
                // Opening the ad leaves this screen at once.
                Intrinsics.checkNotNullParameter(position, "adPosition");
                Intrinsics.checkNotNullParameter(adData, "ad");
                Intrinsics.checkNotNullParameter(position, "adPosition");
                // A first launch goes on to HomeActivity; a reload only finishes this screen.
                if (!StartLoadingActivity.this.isReload) {
                    StartLoadingActivity.this.startMainApp();
                } else {
                    StartLoadingActivity.this.finish();
                }
            }

            @Override
            public void onImpression(AdPosition position, AppOpenAd adData) {
                Intrinsics.checkNotNullParameter(position, "adPosition");
                Intrinsics.checkNotNullParameter(adData, "ad");
                Intrinsics.checkNotNullParameter(position, "adPosition");
            }
        };
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Logger.log(Intrinsics.stringPlus("loadAd: ", adPosition));
        // Guards run in order (gate activity present, non-empty ad unit id, not limited forever);
        // the first to fail reports through onFail and returns.
        if (LoadingGate.getInstance().activity == null) {
            Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), adPosition, "+++No activity"));
            callback.onFail(adPosition);
            return;
        }
        if (adPosition.adUnitId.length() == 0) {
            Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), adPosition, "+++No id"));
            callback.onFail(adPosition);
            return;
        }
        if (AdLimiter.getInstance().isLimitedForever()) {
            Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), adPosition, "+++isLimitedForever"));
            callback.onFail(adPosition);
            return;
        }
        // On a cache hit the full-screen callback is attached before onLoad, so later open, click
        // and close events reach the anonymous callback.
        AppOpenAd adData = AdCache.getInstance().getOpenAd(adPosition.adUnitId);
        if (adData != null) {
            Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), adPosition, "+++Get cache ad1"));
            adData.setFullScreenContentCallback(new OpenAdCallback(adPosition, adData, callback));
            callback.onLoad(adPosition, adData);
        } else {
            // The 15000 ms timer starts before the request is issued, so it bounds the whole wait,
            // including the limited and no-activity cases that skip the request.
            new OpenWaitTimer(15000L, adInfo, adPosition, callback).start();
            OpenAdState openAdState = OpenAdState.instance.getValue();
            String adUnitId = adPosition.adUnitId;
            TransportTask transportTask = new TransportTask(adInfo);
            Objects.requireNonNull(openAdState);
            Intrinsics.checkNotNullParameter(adUnitId, "id");
            // Each call replaces the state's listener with a TransportTask for this call's flag.
            openAdState.listener = transportTask;
            // A limited unit is not requested; the listener is marked available instead.
            if (AdLimiter.getInstance().isLimited(adUnitId)) {
                Logger.log("It is limited");
                OpenAdState.OpenAdStateListener openAdStateListener = openAdState.listener;
                if (openAdStateListener != null) {
                    ((TransportTask) openAdStateListener).markAvailable();
                }
            } else {
                // A request already in flight is not duplicated; the wait timer started above
                // still runs for this call.
                if (openAdState.loading) {
                    Logger.log(Intrinsics.stringPlus(adUnitId, "+++isRequesting"));
                    return;
                }
                Activity activity = LoadingGate.getInstance().activity;
                if (activity != null) {
                    Logger.log(Intrinsics.stringPlus(adUnitId, "+++LoadNewAd"));
                    // loading is set and the request recorded before the SDK call;
                    // OpenAdLoadCallback receives the state object.
                    openAdState.loading = true;
                    AdLimiter.getInstance().recordRequest();
                    AdLimiter.getInstance().markAdRequested(adUnitId);
                    qn builder = new qn();
                    builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    rn request = new rn(builder);
                    OpenAdLoadCallback openAdLoadCallback = new OpenAdLoadCallback(adUnitId, openAdState);
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "Context cannot be null.");
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
                    vw adapter = new vw();
                    rk factory = rk.a;
                    // App open ad load through the Mobile Ads SDK
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        sk size = sk.u();
                        gl client = il.f.b;
                        Objects.requireNonNull(client);
                        cm manager = (cm) new cl(client, activity, size, adUnitId, adapter, 1).d(activity, false);
                        xk orientation = new xk(1);
                        if (manager != null) {
                            manager.v3(orientation);
                            manager.Z3(new wf(openAdLoadCallback, adUnitId));
                            manager.m0(factory.a(activity, request));
                        }
                        return;
                    } catch (RemoteException e7) {
                        x_2.s("#007 Could not call remote method.", e7);
                        return;
                    }
                }

                // With no activity, the listener is marked available without a request, the same
                // way as the limited branch.
                Logger.log(Intrinsics.stringPlus(adUnitId, "+++No activity"));
                OpenAdState.OpenAdStateListener openAdStateListener2 = openAdState.listener;
                if (openAdStateListener2 != null) {
                    ((TransportTask) openAdStateListener2).markAvailable();
                }
            }
        }
    }

    /**
     * The empty override ignores Back during loading and skips the default handling.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Sets adFinished on every call, but failHandled makes the progress finish and the 1000 ms
     * LoadFailRunnable happen only once.
     */
    public final void onLoadAdFailed() {
        System.out.print("====================loadAdvFail");

        Logger.log("loadAdvFail");
        this.adFinished = true;
        if (this.failHandled) {
            return;
        }
        this.failHandled = true;
        ((CustomProgressView) getCachedView(R.id.customProgressView)).animateProgress(100, 1000L);
        new Handler(Looper.getMainLooper()).postDelayed(new LoadFailRunnable(this), 1000L);
    }

    /**
     * Finishing after the start keeps this splash screen out of the back stack.
     */
    public final void startMainApp() {
        Logger.log("startMainApp");
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
