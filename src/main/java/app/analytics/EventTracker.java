package app.analytics;

import java.util.Map;

import app.log.Logger;

/**
 * The app's event log: each named event, with its optional params, goes to the analytics log.
 */
public final class EventTracker {
    public static final Companion Companion = new Companion();
    public static final Companion INSTANCE = Companion;

    public static final class Companion {
        public void logEvent(String name, Map<String, ?> params) {
            Logger.log("logEvent: " + name + (params == null ? "" : " " + params));
        }
    }
}
