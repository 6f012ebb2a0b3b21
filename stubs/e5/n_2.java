// Stand-in for Firebase DataTransport's LogResponse: parses {"nextRequestWaitMillis": n}.
package e5;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Missing nextRequestWaitMillis yields 0 here; the library throws IOException.
 */
public abstract class n_2 {
    public static n_2 a(Reader reader) throws IOException, JSONException {
        StringBuilder text = new StringBuilder();
        BufferedReader lines = new BufferedReader(reader);
        for (String line; (line = lines.readLine()) != null; ) {
            text.append(line);
        }
        return new h_2(new JSONObject(text.toString()).optLong("nextRequestWaitMillis"));
    }
}
