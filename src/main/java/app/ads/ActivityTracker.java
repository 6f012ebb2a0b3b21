/*
 * Keeps the loading gate's activity field pointing at the foreground activity. Each resume stores
 * the resumed activity, and a stop clears the field only when the stopped activity is the one
 * stored; all other lifecycle events do nothing.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public final LoadingGate manager;

    public ActivityTracker(LoadingGate loadingGate) {
        manager = loadingGate;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        manager.activity = activity;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // When activity A opens B, Android resumes B before stopping A, so this comparison keeps B
        // stored instead of clearing it when A's stop arrives.
        if (Intrinsics.areEqual(manager.activity, activity)) {
            manager.activity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

}
