// Stand-in for Firebase DataTransport's BatchedLogRequest: the request body, kept as JSON.
package e5;

import org.json.JSONObject;

public class j_2 {
    public final JSONObject a;

    public j_2(JSONObject a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
