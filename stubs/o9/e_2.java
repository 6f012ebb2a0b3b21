// Stand-in for Remote Config's ConfigContainer: b = key/values, d = ABT experiments.
package o9;

import org.json.JSONArray;
import org.json.JSONObject;

public class e_2 {
    public final JSONObject b;
    public final JSONArray d;

    public e_2(JSONObject b, JSONArray d) {
        this.b = b;
        this.d = d;
    }
}
