package app.ads;

import app.analytics.EventTracker;
import app.log.Logger;

public final class AdmobInitListener implements u5.c_2 {
    public final LoadingGate gate;

    public AdmobInitListener(LoadingGate loadingGate) {
        this.gate = loadingGate;
    }

    /**
     * Marks AdMob as done on the shared gate, which opens only once its other flags are also set.
     */
    @Override
    public final void a(u5.b_2 status) {
        LoadingGate loadingGate = this.gate;
        Logger.log("completedAdmob");
        EventTracker.INSTANCE.logEvent("admob_sdk_init_completed", null);
        loadingGate.admobCompleted = true;
        loadingGate.tryNotifyReady();
    }
}
