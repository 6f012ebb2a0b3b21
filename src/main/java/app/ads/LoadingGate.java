/*
 * Collects readiness flags from separate startup steps and starts ad loading once ad SDK init,
 * banner readiness and remote config are all done. Each step sets its flag and then calls
 * tryNotifyReady, so whichever step finishes last triggers the listener. The listener is cast to
 * ActionHandler, its target is cast to StartLoadingActivity, and that activity's loadAd is called.
 * One instance is created lazily through lazyInstance. It also keeps a lazily created list of ad
 * positions that can be searched by name.
 */
package app.ads;

import android.app.Activity;

import app.wallpaper.detail.ActionHandler;

import com.example.wallpapermousse.activity.StartLoadingActivity;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class LoadingGate {
    public static final Lazy<LoadingGate> lazyInstance = LazyKt.lazy(Creator.INSTANCE);
    public boolean admobCompleted;
    public boolean bannerReady;

    public final Lazy items = LazyKt.lazy(ListFactory.INSTANCE);
    public Activity activity;
    public boolean configReady;
    public boolean consentGiven;
    public GateListener listener;

    public interface GateListener {
    }

    public LoadingGate(DefaultConstructorMarker marker) {
    }

    public LoadingGate() {
    }

    public static final LoadingGate getInstance() {
        return lazyInstance.getValue();
    }

    public final ArrayList<AdPosition> getItems() {
        return (ArrayList) this.items.getValue();
    }

    /**
     * Returns true whenever all three flags are set, even with no listener; consentGiven plays no
     * part. No flag is reset here, so every call after that point calls loadAd again.
     */
    public final boolean tryNotifyReady() {
        if (this.admobCompleted && this.bannerReady && this.configReady) {
            GateListener gateListener = this.listener;
            if (gateListener != null) {
                StartLoadingActivity startLoadingActivity = (StartLoadingActivity) ((ActionHandler) gateListener).target;
                startLoadingActivity.loadAd();
            }
            return true;
        }
        return false;
    }

    /**
     * Scans the list in order with Objects.equals, so a null key matches a position whose name is
     * null. Returns the first match, or null.
     */
    public final AdPosition findByKey(String key) {
        for (AdPosition adPosition : getItems()) {
            if (Objects.equals(adPosition.positionName, key)) {
                return adPosition;
            }
        }
        return null;
    }

    public static final class Creator extends Lambda implements Function0 {
        public static final Creator INSTANCE = new Creator();

        public Creator() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new LoadingGate(null);
        }
    }

    public static final class ListFactory extends Lambda implements Function0 {
        public static final ListFactory INSTANCE = new ListFactory();

        public ListFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ArrayList<>();
        }
    }
}
