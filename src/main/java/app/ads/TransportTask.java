/*
 * Bundles several unrelated callbacks in one class: the chosen constructor records a type code and
 * a target object, and each method branches on type to decide what target is. Type 3 POSTs a
 * gzip-compressed JSON request and turns the reply into a status result, and type 5 runs a SQL
 * statement and then purges over-retried events. Type 0 finishes remote-config handling for
 * LoadingGate, types 1 and 2 mark an ad flag available, and type 7 handles a crash-report enqueue
 * result. Type 8 counts down a latch. Callers must pair each method with a matching constructor,
 * because every branch casts target without checking it.
 */
package app.ads;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import o8.l0_2;

import org.json.JSONException;

public final class TransportTask implements InterstitialLoadState.LoadCallback, OpenAdState.OpenAdStateListener, k5.n_2.b_2, f9.a_2.a_3, y6.a_2, y6.f_2, y6.c_2 {
    /**
     * Set only by the constructors; the values in use are 0 to 9, except 4.
     */
    public final int type;
    /**
     * Its class depends on type, for example a SQL String for type 5 or a CountDownLatch for type
     * 8.
     */
    public final Object target;

    public TransportTask(d5.b_2 backend) {
        this.type = 3;
        this.target = backend;
    }

    public TransportTask(String str) {
        this.type = 5;
        this.target = str;
    }

    public TransportTask(CountDownLatch latch) {
        this.type = 8;
        this.target = latch;
    }

    public TransportTask(l8.b_2 proxy) {
        this.type = 6;
        this.target = proxy;
    }

    public TransportTask(n9.a_2 remoteConfig) {
        this.type = 9;
        this.target = remoteConfig;
    }

    public TransportTask(LoadingGate loadingGate) {
        this.type = 0;
        this.target = loadingGate;
    }

    public TransportTask(InterstitialFlag interstitialFlag) {
        this.type = 1;
        this.target = interstitialFlag;
    }

    public TransportTask(OpenAdFlag openAdFlag) {
        this.type = 2;
        this.target = openAdFlag;
    }

    public TransportTask(l0_2 uploader) {
        this.type = 7;
        this.target = uploader;
    }

    @Override // k5.n_2.b_2
    public Object a(Object obj) {
        try {
            switch (this.type) {
                case 3: {
                    d5.b_2 backend = (d5.b_2) this.target;
                    d5.b_2.a_2 request = (d5.b_2.a_2) obj;
                    Objects.requireNonNull(backend);
                    x.a_2.a("CctTransportBackend", "Making request to: %s", request.a);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30 seconds; the read timeout comes from
                    // backend.g.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here: 301, 302 and 307 are returned to the caller
                    // together with their Location URL.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = request.c;
                    // The API key header is sent only when the request carries one.
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            // The body is encoded through a BufferedWriter over gzip over the
                            // connection stream. On failure, both streams are closed, any close
                            // error is attached as suppressed, and the original error is rethrown.
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                a9.a_2 encoder = backend.a;
                                e5.j_2 body = request.b;
                                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                                ((c9.d_2) encoder).a(body, bufferedWriter);
                            } catch (Throwable th3) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable th4) {
                                    th3.addSuppressed(th4);
                                }
                                throw th3;
                            }
                            // Closing the gzip stream writes its trailer, and this happens before
                            // the underlying output stream is closed.
                            gZIPOutputStream.close();
                        } catch (Throwable th5) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th6) {
                                    th5.addSuppressed(th6);
                                }
                            }
                            throw th5;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        // An unreachable or unresolvable host becomes a status 500 result instead
                        // of an exception. These two types extend IOException, so their clause
                        // must come before the IOException one.
                        x.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new d5.b_2.b_3(500, null, 0L);
                    } catch (a9.c_2 | IOException e2) {
                        // Encoding errors and any other I/O failure while writing become a status
                        // 400 result, and no response code is read.
                        x.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new d5.b_2.b_3(400, null, 0L);
                    }
                    // An IOException raised here is not caught locally and leaves the method
                    // through sneakyThrow.
                    int responseCode = httpURLConnection.getResponseCode();
                    x.a_2.f("CctTransportBackend", "Status Code: " + responseCode);
                    x.a_2.f("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    x.a_2.f("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    // Example: a 307 returns its Location URL, a 204 or 500 returns only the code
                    // with 0L, and only a 200 reads the body.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new d5.b_2.b_3(responseCode, null, 0L);
                        }
                        InputStream inputStream = httpURLConnection.getInputStream();
                        try {
                            // The body is unzipped only when the server marks it as gzip, even
                            // though gzip was requested.
                            if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                                inputStream = new GZIPInputStream(inputStream);
                            }
                            // The third result value comes from parsing the body; every other path
                            // puts 0L there.
                            d5.b_2.b_3 response = new d5.b_2.b_3(responseCode, null, ((e5.h_2) e5.n_2.a(new BufferedReader(new InputStreamReader(inputStream)))).a);
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            return response;
                        } catch (Throwable th) {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                    } else {
                        return new d5.b_2.b_3(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                }
                default: {
                    // The SQL held in target runs first, and then events whose num_attempts has
                    // reached 16 are deleted, so the cleanup sees any change the first statement
                    // made.
                    String sql = (String) this.target;
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    database.compileStatement(sql).execute();
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    return null;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The task argument is not read, so the same steps run whatever its outcome: mark config
     * ready, read the active ad_limit_configs string or fall back to the defaults, and hand the
     * result to AdLimiter.
     */
    public void onAdConfigFetched(y6.g_2 task) {
        LoadingGate loadingGate = (LoadingGate) this.target;
        loadingGate.configReady = true;
        o9.h_2 getHandler = n9.a_2.b().g;
        o9.e_2 activeConfig = o9.h_2.a(getHandler.c);
        String defaultValue = null;
        String value;
        // A missing active config and a JSONException both count as no value and lead to the
        // defaults.
        if (activeConfig != null) {
            try {
                value = activeConfig.b.getString("ad_limit_configs");
            } catch (JSONException e) {
                value = null;
            }
        } else {
            value = null;
        }
        // When the active config has the key, a task for each registered listener is submitted to
        // the handler's executor while holding the listener list's lock. The defaults path
        // notifies no one.
        if (value != null) {
            o9.e_2 config = o9.h_2.a(getHandler.c);
            if (config != null) {
                synchronized (getHandler.a) {
                    for (m6.b_2 listener : getHandler.a) {
                        getHandler.b.execute(() -> listener.a("ad_limit_configs", config));
                    }
                }
            }
        } else {
            o9.e_2 defaultsConfig = o9.h_2.a(getHandler.d);
            if (defaultsConfig != null) {
                try {
                    defaultValue = defaultsConfig.b.getString("ad_limit_configs");
                } catch (JSONException e) {
                    // missing default, handled below
                }
            }
            if (defaultValue != null) {
                value = defaultValue;
            } else {
                Log.w("FirebaseRemoteConfig",
                        String.format("No value of type '%s' exists for parameter key '%s'.", "String",
                        "ad_limit_configs"));
                // With neither an active nor a default value, AdLimiter receives an empty string,
                // never null.
                value = "";
            }
        }
        AdLimiter.getInstance().initLimitConfig(value);
        // This stays after initLimitConfig so the limits are in place before the gate may start
        // loading ads.
        loadingGate.tryNotifyReady();
    }

    /**
     * Type 1 sets the InterstitialFlag, and every other type treats target as an OpenAdFlag, so
     * this must only be called on tasks built with one of those two.
     */
    public void markAvailable() {
        switch (this.type) {
            case 1: {
                InterstitialFlag interstitialFlag = (InterstitialFlag) this.target;
                interstitialFlag.available = true;
                return;
            }
            default: {
                OpenAdFlag openAdFlag = (OpenAdFlag) this.target;
                openAdFlag.available = true;
                return;
            }
        }
    }

    @Override // y6.a_2
    public Object d(y6.g_2 task) {
        switch (this.type) {
            case 7: {
                l0_2 uploader = (l0_2) this.target;
                Objects.requireNonNull(uploader);
                boolean successful = task.l();
                boolean enqueued = false;
                if (successful) {
                    o8.z_2 report = (o8.z_2) task.i();
                    String message = "Crashlytics report successfully enqueued to DataTransport: " + report.b();
                    // Level 3 is Log.DEBUG, so the message is always built but logged only when
                    // debug logging is enabled for the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", message, null);
                    }
                    t8.g_2 fileStore = uploader.b;
                    String sessionId = report.b();
                    // Files from three locations of the store that pass a filter built from the
                    // session id are gathered into one list and deleted. The boolean result of
                    // each delete is ignored.
                    t8.b_2 filter = new t8.b_2(sessionId);
                    for (File file : (ArrayList<File>) (ArrayList) t8.g_2.a(t8.g_2.e(fileStore.c, filter),
                            t8.g_2.e(fileStore.e_4, filter), t8.g_2.e(fileStore.d, filter))) {
                        file.delete();
                    }
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                            task.h());
                }
                return enqueued;
            }
            default: {
                CountDownLatch latch = (CountDownLatch) this.target;
                latch.countDown();
                return null;
            }
        }
    }

    @Override // f9.a_2.a_3
    public void e(f9.b_2 provider) {
        l8.b_2 proxy = (l8.b_2) this.target;
        Objects.requireNonNull(proxy);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.b.set((l8.a_2) provider.get());
    }

    @Override // y6.f_2
    public y6.g_2 f(Object obj) {
        n9.a_2 remoteConfig = (n9.a_2) this.target;
        y6.g_2<o9.e_2> fetchedTask = remoteConfig.c.b();
        y6.g_2<o9.e_2> activatedTask = remoteConfig.d.b();
        return y6.j_2.f(fetchedTask, activatedTask).g(remoteConfig.b, new ActivateContinuation(remoteConfig, fetchedTask, activatedTask));
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
