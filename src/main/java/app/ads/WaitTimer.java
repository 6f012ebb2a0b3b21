package app.ads;

import android.app.Activity;
import android.os.CountDownTimer;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import app.log.Logger;

/**
 * Waits for a started load. Each tick checks whether the load has ended; then the cached ad is
 * bound to the callback and handed to onLoad, or onFail runs when the cache has none. When the
 * wait runs out first, an ad cached by then (loaded for a later request) goes to onAdTimeout, and
 * with none onFail runs.
 */
public class WaitTimer<AD> extends CountDownTimer {
    public final AdPosition position;
    public final AdPositionCallback<AD> callback;
    public final BooleanSupplier loadEnded;
    public final Supplier<AD> cachedAd;
    /** Routes the ad's own events to the callback before it is handed on. */
    public final Consumer<AD> bind;

    public WaitTimer(long millis, AdPosition position, AdPositionCallback<AD> callback,
                     BooleanSupplier loadEnded, Supplier<AD> cachedAd, Consumer<AD> bind) {
        super(millis, 100L);
        this.position = position;
        this.callback = callback;
        this.loadEnded = loadEnded;
        this.cachedAd = cachedAd;
        this.bind = bind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!loadEnded.getAsBoolean()) {
            return;
        }
        cancel();
        deliver();
    }

    /** Hands the cached ad to onLoad, bound to the callback, or calls onFail when there is none. */
    public void deliver() {
        AD ad = cachedAd.get();
        if (ad == null) {
            callback.onFail(position);
            return;
        }
        bind.accept(ad);
        callback.onLoad(position, ad);
    }

    @Override
    public void onFinish() {
        Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, "+++Timeout"));
        AD ad = cachedAd.get();
        if (ad == null) {
            callback.onFail(position);
        } else {
            callback.onAdTimeout(position, ad);
        }
    }

    /**
     * The checks every load makes first: the gate's activity, a unit id, no permanent limit. Gives
     * the activity, or null after calling onFail.
     */
    public static Activity startingActivity(AdPosition position, AdPositionCallback<?> callback) {
        Logger.log("loadAd: " + position);
        Activity activity = LoadingGate.getInstance().activity;
        String reason = activity == null ? "+++No activity"
                : position.adUnitId.length() == 0 ? "+++No id"
                : AdLimiter.getInstance().isLimitedForever() ? "+++isLimitedForever" : null;
        if (reason == null) {
            return activity;
        }
        Logger.log(AdLogUtil.buildLogMessage(new StringBuilder(), position, reason));
        callback.onFail(position);
        return null;
    }
}
