package response;

/**
 * The answer of one request to the app's server: the response body text, or the error message
 * when the request failed.
 */
public class ConfigResult {
    public final Object body;

    public ConfigResult(Object body) {
        this.body = body;
    }
}
