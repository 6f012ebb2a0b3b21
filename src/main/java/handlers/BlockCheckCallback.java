/*
 * Parses the server's JSON reply and asks HomeActivity to show the block dialog only when the
 * "blocked" field is present and true. A missing or false field leaves the screen as it is.
 */
package handlers;

import com.example.wallpapermousse.activity.HomeActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import request.BaseTask;
import response.ConfigResult;

/**
 * Shows the block dialog when the server answers {"blocked": true}.
 */
public final class BlockCheckCallback extends BaseTask {
    public final HomeActivity activity;

    public BlockCheckCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ConfigResult response) {
        // The cast relies on the body being the response text, which is what HttpClient hands to
        // onSuccess.
        JsonObject answer = new Gson().fromJson((String) response.body, JsonObject.class);
        if (answer.has("blocked") && answer.get("blocked").getAsBoolean()) {
            HomeActivity.showBlockedDialog(activity);
        }
    }
}
