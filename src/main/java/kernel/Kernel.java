package kernel;

import android.content.Context;

import config.Config;

/**
 * Holds the application context, the config and the mode set at start.
 */
public final class Kernel {
    public Context context;
    public Config config;
    public int mode;

    public static final class Holder {
        public static final Kernel instance = new Kernel();
    }
}
