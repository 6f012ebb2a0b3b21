package analytics;

import http.HttpClient;

/**
 * Holds the app's HTTP client, made by MyApplication.
 */
public final class HttpHub {
    public static HttpClient client;
}
