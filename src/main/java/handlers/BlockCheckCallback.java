package handlers;

import com.example.wallpapermousse.activity.HomeActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import q6.lt0;

/**
 * Shows the block dialog when the server answers {"blocked": true}.
 */
public final class BlockCheckCallback extends va.b_2 {
    public final HomeActivity activity;

    public BlockCheckCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(lt0 response) {
        JsonObject answer = new Gson().fromJson((String) response.n, JsonObject.class);
        if (answer.has("blocked") && answer.get("blocked").getAsBoolean()) {
            HomeActivity.showBlockedDialog(activity);
        }
    }
}
