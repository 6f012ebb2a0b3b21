package ads;

/**
 * Settings shared by the ad requests, made once on first use.
 */
public final class AdRequestSettings {
    private static AdRequestSettings instance;

    public static synchronized AdRequestSettings getInstance() {
        if (instance == null) {
            instance = new AdRequestSettings();
        }
        return instance;
    }
}
