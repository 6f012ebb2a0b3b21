/*
 * Sends one form-encoded POST per post call. The caller's parameters plus a "lang" field are
 * encoded, written and read on the executor, and the outcome is then posted through the handler to
 * onSuccess or onFailure. The base URL, executor and handler are fixed at construction and shared
 * by all calls. Success carries the body text; failure carries a message built from the status or
 * the exception plus the URL.
 */
package http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wall.great.wallpapermousse.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import api.AppSettings;
import request.BaseTask;
import response.ConfigResult;

/**
 * Posts form requests to the app's server off the main thread and answers the callback on the main
 * thread. A null base URL means the "base_url" setting; null executor/handler mean a daemon pool
 * and the main looper.
 */
public final class HttpClient {
    public final String baseUrl;
    public final Executor executor;
    public final Handler handler;

    public HttpClient(Context context, String baseUrl, Executor executor, Handler handler) {
        this.baseUrl = baseUrl != null ? baseUrl : context.getString(R.string.base_url);
        // Threads named "http" are daemons, so they never keep the process alive; the cached pool
        // creates threads as needed and reuses idle ones.
        this.executor = executor != null ? executor : Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "http");
            thread.setDaemon(true);
            return thread;
        });
        // The default handler targets the main looper, so callbacks can touch views.
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
    }

    public void post(String path, Map<String, String> params, BaseTask callback) {
        // Copying into a new LinkedHashMap leaves the caller's map unchanged, keeps the source's
        // iteration order in the body and lets a null params map mean no parameters.
        Map<String, String> form = new LinkedHashMap<>();
        if (params != null) {
            form.putAll(params);
        }
        // Put after the caller's entries, so it overwrites any "lang" the caller passed.
        form.put("lang", AppSettings.systemLang);
        // Drops a single leading slash, since the base is joined directly: base B/ with path /tags
        // or tags both give B/tags.
        String url = baseUrl + (path.startsWith("/") ? path.substring(1) : path);
        executor.execute(() -> {
            ConfigResult response;
            boolean ok;
            try {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> e : form.entrySet()) {
                    // The separator goes before every pair except the first, so {a=1, b=x y} gives
                    // a=1&b=x+y, because URLEncoder writes a space as +.
                    if (body.length() > 0) body.append('&');
                    body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                // Allows 15 s to connect and 15 s of blocking per read; a timeout throws and lands
                // in the catch below.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // Closing the request stream finishes the body before getResponseCode sends the
                // request and reads the status.
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.toString().getBytes("UTF-8"));
                }
                int code = conn.getResponseCode();
                // Only 2xx counts as success; 404 gives 404 / 100 = 4, which selects the error
                // stream.
                ok = code / 100 == 2;
                // getErrorStream can return null when there is no error body, which the check
                // below handles by leaving bytes empty.
                InputStream in = ok ? conn.getInputStream() : conn.getErrorStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream input = in) {
                        input.transferTo(bytes);
                    }
                }
                // An error body is not passed on; the callback gets "HTTP 500 " followed by the
                // URL instead.
                response = new ConfigResult(ok ? bytes.toString("UTF-8") : "HTTP " + code + " " + url);
            } catch (Exception e) {
                ok = false;
                response = new ConfigResult(e + " " + url);
            }
            // Copied into final locals because the lambda below may capture only effectively final
            // values.
            boolean success = ok;
            ConfigResult result = response;
            // The callback runs on the handler's thread, not on the executor thread that did the
            // I/O.
            handler.post(() -> {
                if (success) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(result);
                }
            });
        });
    }
}
