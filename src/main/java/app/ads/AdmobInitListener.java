/*
 * Handles the Mobile Ads SDK initialization callback: it logs and reports the event, then marks
 * the LoadingGate passed to the constructor as finished with ad SDK setup and asks it to re-check
 * readiness.
 */
package app.ads;

import app.analytics.EventTracker;
import app.log.Logger;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdmobInitListener implements OnInitializationCompleteListener {
    public final LoadingGate gate;

    public AdmobInitListener(LoadingGate loadingGate) {
        this.gate = loadingGate;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        LoadingGate loadingGate = this.gate;
        Logger.log("completedAdmob");
        EventTracker.INSTANCE.logEvent("admob_sdk_init_completed", null);
        // The flag is set before tryNotifyReady so that the check sees it.
        loadingGate.admobCompleted = true;
        loadingGate.tryNotifyReady();
    }
}
