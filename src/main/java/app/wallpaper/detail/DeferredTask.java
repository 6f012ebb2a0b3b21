/*
 * Runnable carrying two objects whose roles depend on type. Type 0 shows an AppOpenAd on the
 * StartLoadingActivity and logs a first or second impression event. Type 1 adds a provider, or its
 * resolved value, to a set held by a j8.t_2, under that object's lock.
 */
package app.wallpaper.detail;

import app.analytics.EventTracker;

import com.example.wallpapermousse.activity.StartLoadingActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredTask implements Runnable {
    /**
     * 0 from the ad constructor and 1 from the set constructor; run handles 1 in its default
     * branch.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public DeferredTask(j8.t_2 lazySet, f9.b_2 dependencyProvider) {
        this.type = 1;
        this.first = lazySet;
        this.second = dependencyProvider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AppOpenAd ad = (AppOpenAd) this.first;
                StartLoadingActivity startLoadingActivity = (StartLoadingActivity) this.second;
                Intrinsics.checkNotNullParameter(ad, "$ad");
                Intrinsics.checkNotNullParameter(startLoadingActivity, "this$0");
                ad.show(startLoadingActivity);
                EventTracker.Companion tracker = EventTracker.Companion;
                // isReload tells a repeat show from the first one, so each run logs exactly one of
                // the two impression events.
                if (startLoadingActivity.isReload) {
                    tracker.logEvent("second_ad_impression", null);
                    return;
                } else {
                    tracker.logEvent("first_ad_impression", null);
                    return;
                }
            default:
                j8.t_2 lazySet = (j8.t_2) this.first;
                f9.b_2 dependencyProvider = (f9.b_2) this.second;
                synchronized (lazySet) {
                    // While b is null, the provider object itself is added to a. Once b is set,
                    // the provider is resolved with get and the result goes into b instead.
                    Set set = lazySet.b == null ? lazySet.a : lazySet.b;
                    Object obj = dependencyProvider;
                    if (lazySet.b != null) {
                        obj = dependencyProvider.get();
                    }
                    set.add(obj);
                }
                return;
        }
    }

    public DeferredTask(AppOpenAd ad, StartLoadingActivity startLoadingActivity) {
        this.type = 0;
        this.first = ad;
        this.second = startLoadingActivity;
    }
}
