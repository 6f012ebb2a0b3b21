/*
 * Holds the wallpaper_mousse SharedPreferences file for the Context registered as "Context" in
 * ServiceRegistry, and reads and writes ints and booleans in it. getInstance rebuilds the instance
 * whenever the registered Context differs from the one it was built with.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import registry.ServiceRegistry;

/**
 * The app's preferences file, opened on the Context that MyApplication registers.
 */
public final class AppStore {
    public static AppStore instance;
    public final Context context;
    public final SharedPreferences preferences;

    public AppStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("wallpaper_mousse", Context.MODE_PRIVATE);
    }

    public static synchronized AppStore getInstance() {
        Context context = (Context) ServiceRegistry.get("Context");
        // The Contexts are compared by reference. A different Context replaces the instance, and
        // every later caller then gets preferences opened on the new one.
        if (instance == null || instance.context != context) {
            instance = new AppStore(context);
        }
        return instance;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getInstance().preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a following getInt
        // already sees the new value.
        preferences.edit().putInt(key, value).apply();
    }
}
