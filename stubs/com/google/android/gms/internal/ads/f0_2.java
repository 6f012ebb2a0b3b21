// Stand-in for Google Mobile Ads' MobileAdsSettingManager (what MobileAds.initialize runs), plus
// the switches a test sets: failLoads makes every load fail, clickOnShow adds a click to each show.
// No network: loads answer on the main looper.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.function.Consumer;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class f0_2 {
    public static boolean failLoads;
    public static boolean clickOnShow;
    private static f0_2 instance;

    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public a_2 c;
    public boolean d;
    public boolean e;
    public final Object f = new Object();
    public q6.od0 g;

    public static synchronized f0_2 a() {
        if (instance == null) {
            instance = new f0_2();
        }
        return instance;
    }

    public String b() {
        return "23.6.0";
    }

    public InitializationStatus c() {
        return new q6.od0(this);
    }

    public void d(Context context) {
        if (c == null) {
            c = new a_2();
        }
    }

    /** Called by the init listener: marks setup done and tells every queued listener once. */
    public void complete() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (b) {
            d = false;
            e = true;
            listeners = new ArrayList<>(a);
            a.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(c());
        }
    }

    /** Answers a load for unitId on the main looper: loaded, or failed (empty id or failLoads). */
    public static void answer(String unitId, Runnable loaded, Consumer<LoadAdError> failed) {
        boolean fail = failLoads || unitId == null || unitId.length() == 0;
        q6.v30.b.post(() -> {
            if (fail) {
                failed.accept(new LoadAdError(3, "No fill."));
            } else {
                loaded.run();
            }
        });
    }

    /** Shows a full-screen ad: showed, impression, click if asked, reward, then dismissed. */
    public static void show(FullScreenContentCallback callback, Runnable reward) {
        q6.v30.b.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
                if (clickOnShow) {
                    callback.onAdClicked();
                }
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                q6.v30.b.post(callback::onAdDismissedFullScreenContent);
            }
        });
    }

    /** The settings manager the SDK talks to. */
    public static final class a_2 {
        public q6.tn initListener;

        public void J0(q6.tn listener) {
            initListener = listener;
        }

        public void j2(q6.vw adapterCreator) {
        }

        /** Starts setup; it completes on the main looper. */
        public void b() {
            q6.tn listener = initListener;
            if (listener != null) {
                q6.v30.b.post(listener::a);
            }
        }

        public void o2(String appId, o6.b_2<?> context) {
        }
    }
}
