package response;

/**
 * What a BaseTask receives: the response body, or the error message on failure.
 */
public class ConfigResult {
    public final Object body;

    public ConfigResult(Object body) {
        this.body = body;
    }
}
