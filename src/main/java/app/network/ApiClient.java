package app.network;

import java.util.Map;

import request.BaseTask;

import api.AppSettings;

/**
 * Request entry used by the splash and the home list; both names go to AppSettings.request.
 */
public final class ApiClient {
    public static void post(String path, Map<String, String> params, BaseTask callback) {
        AppSettings.request(path, params, callback);
    }

    public static void request(String path, Map<String, String> params, BaseTask callback) {
        AppSettings.request(path, params, callback);
    }
}
