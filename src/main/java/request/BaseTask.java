package request;

import app.log.Logger;
import response.ConfigResult;

/**
 * The one callback shape of the request path: onSuccess with the response body, onFailure with
 * the error message.
 */
public abstract class BaseTask {
    public abstract void onSuccess(ConfigResult result);

    public void onFailure(ConfigResult result) {
        Logger.log("request failed: " + (result == null ? null : result.body));
    }
}
