/*
 * Runs TransportTask and ActionHandler against real local back ends: a JDK HttpServer on a free
 * loopback port for the upload path, an in-memory SQLite database for the two database branches,
 * and TestServer for the Remote Config fetch. The upload helper builds one fixed request and runs
 * the task synchronously. The HTTP handlers record what arrived so the assertions can run on the
 * test thread once the helper returns. The last test idles the main looper until the fetch
 * listener fires.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import app.wallpaper.detail.ActionHandler;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class FirebaseCallbacksTest {
    /**
     * Builds a request with the body {"logRequest":"x"} and the key "key", runs TransportTask.a on
     * it and casts the result; both HTTP assertions rely on this fixed body and key.
     */
    private d5.b_2.b_3 upload(String url) throws Exception {
        d5.b_2 backend = new d5.b_2();
        backend.a = new c9.d_2();
        backend.g = 5000;
        e5.j_2 body = new e5.j_2(new JSONObject().put("logRequest", "x"));
        return (d5.b_2.b_3) new TransportTask(backend).a(new d5.b_2.a_2(new URL(url), body, "key"));
    }

    @Test
    public void cctUploadPostsGzipJsonAndReadsTheAnswer() throws Exception {
        String[] seen = new String[2];
        // Port 0 lets the OS pick a free port, which is read back into base, so runs never clash
        // over a fixed port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log", ex -> {
            // GZIPInputStream throws on a body without a gzip header, so getting the JSON back
            // here shows the request was sent compressed.
            seen[0] = new String(new GZIPInputStream(ex.getRequestBody()).readAllBytes());
            seen[1] = ex.getRequestHeaders().getFirst("X-Goog-Api-Key");
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
                gz.write("{\"nextRequestWaitMillis\": 7}".getBytes());
            }
            // The reply is gzipped and labelled so; reading 7 back from the result shows the
            // response is decompressed.
            ex.getResponseHeaders().add("Content-Encoding", "gzip");
            ex.sendResponseHeaders(200, zipped.size());
            try (OutputStream out = ex.getResponseBody()) {
                out.write(zipped.toByteArray());
            }
        });
        // /moved reads the whole body so the client can finish writing, then answers 302 with no
        // body (length -1) and a Location header; the test expects that Location back rather than
        // a followed redirect.
        server.createContext("/moved", ex -> {
            ex.getRequestBody().readAllBytes();
            ex.getResponseHeaders().add("Location", "http://127.0.0.1/log");
            ex.sendResponseHeaders(302, -1);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            d5.b_2.b_3 ok = upload(base + "/log");
            assertEquals(200, ok.a);
            assertEquals(7L, ok.c);
            // org.json writes compact JSON with no spaces, so the exact string comparison holds.
            assertEquals("{\"logRequest\":\"x\"}", seen[0]);
            assertEquals("key", seen[1]);
            d5.b_2.b_3 moved = upload(base + "/moved");
            assertEquals(302, moved.a);
            assertEquals("http://127.0.0.1/log", moved.b.toString());
        } finally {
            // stop(0) shuts the server down without waiting, and the finally makes it run even
            // when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void sqliteBranchesPurgeEventsAndGroupMetadata() {
        // create(null) opens an in-memory database that disappears with the test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE events (num_attempts INTEGER)");
        db.execSQL("INSERT INTO events VALUES (14), (15), (20)");
        // The rows start at 14 + 15 + 20 = 49, and a plain increment would give 52; expecting 15
        // pins what TransportTask itself does with the table, not just running the string.
        new TransportTask("UPDATE events SET num_attempts = num_attempts + 1").a(db);
        assertEquals(15L, db.compileStatement("SELECT sum(num_attempts) FROM events").simpleQueryForLong());

        db.execSQL("CREATE TABLE meta (id INTEGER, k TEXT, v TEXT)");
        db.execSQL("INSERT INTO meta VALUES (1, 'a', 'x'), (1, 'b', 'y'), (2, 'c', 'z')");
        Map<Long, Set<k5.n_2.c_2>> map = new HashMap<>();
        // Rows are grouped by their first column, so id 1 gets two entries and id 2 gets one,
        // checked against its v value 'z'.
        new ActionHandler(map).a(db.rawQuery("SELECT id, k, v FROM meta", null));
        assertEquals(2, map.get(1L).size());
        assertEquals("z", map.get(2L).iterator().next().b);
    }

    @Test
    public void fetchAndActivateGivesRemoteValuesToTheListener() throws Exception {
        TestServer.start();
        n9.a_2 remoteConfig = n9.a_2.b();
        boolean[] called = new boolean[1];
        // Each round sleeps 10 ms and idles the main looper so callbacks queued there can run; 500
        // rounds allow about 5 s.
        remoteConfig.a().b(task -> called[0] = task.l());
        for (int i = 0; i < 500 && !called[0]; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(called[0]);
        assertTrue(o9.h_2.a(remoteConfig.g.c).b.has("ad_limit_configs"));
    }
}
