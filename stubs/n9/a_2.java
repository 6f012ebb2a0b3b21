// Stand-in for FirebaseRemoteConfig: b() = getInstance, a() = fetchAndActivate, which reads
// GET <base_url>remote_config (a JSON object of key/values) on a thread and completes on the main looper.
package n9;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.TransportTask;

import com.wall.great.wallpapermousse.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import registry.ServiceRegistry;

/**
 * Unlike FirebaseRemoteConfig, the Context comes from ServiceRegistry rather than a FirebaseApp,
 * and fetches ignore any minimum fetch interval, so each a() call goes to the network again.
 */
public class a_2 {
    private static a_2 instance;
    public d8.b_2 a;
    public final Executor b = Runnable::run;
    public final o9.d_2 c;
    public final o9.d_2 d;
    public final o9.h_2 g;
    private final Context context;

    public a_2(Context context) {
        this.context = context;
        c = new o9.d_2(new o9.i_2(context, "frc_fetch.json"));
        d = new o9.d_2(new o9.i_2(context, "frc_activate.json"));
        g = new o9.h_2(b, d, new o9.d_2(new o9.i_2(context, "frc_defaults.json")));
    }

    public static synchronized a_2 b() {
        if (instance == null) {
            instance = new a_2((Context) ServiceRegistry.get("Context"));
        }
        return instance;
    }

    public y6.g_2<Boolean> a() {
        y6.g_2<Void> fetch = new y6.g_2<>();
        Handler main = new Handler(Looper.getMainLooper());
        String url = context.getString(R.string.base_url) + "remote_config";
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                // ABT experiments always come back empty here, unlike a real fetch that carries
                // the project's experiments.
                o9.e_2 fetched = new o9.e_2(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)), new JSONArray());
                main.post(() -> {
                    c.c = y6.j_2.d(fetched);
                    fetch.a(null, null);
                });
            } catch (Exception e) {
                main.post(() -> fetch.a(null, e));
            }
        }).start();
        return fetch.k(new TransportTask(this));
    }

    // ABT experiments: each JSON object becomes a map of its string values.
    public static List<Map<String, String>> c(JSONArray array) throws JSONException {
        List<Map<String, String>> experiments = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            Map<String, String> experiment = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                experiment.put(key, object.getString(key));
            }
            experiments.add(experiment);
        }
        return experiments;
    }
}
