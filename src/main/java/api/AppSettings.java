package api;

import java.util.Map;

import request.BaseTask;

import analytics.HttpHub;

/**
 * The app's request settings and its one request path: every request goes through HttpHub.client.
 */
public final class AppSettings {
    /**
     * Sent as "lang" with every request.
     */
    public static String systemLang = "";

    public static void request(String path, Map<String, String> params, BaseTask callback) {
        HttpHub.client.post(path, params, callback);
    }
}
