// Stand-in for the app's backend (not available): answers the app's endpoints on this machine,
// computing each answer from the files in stubs/server/data and the request.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class LocalServer {
    static final Path DATA = Path.of("stubs", "server", "data");
    static final Gson GSON = new Gson();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("LocalServer on http://127.0.0.1:" + port + "/ data " + DATA.toAbsolutePath());
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", LocalServer::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            Map<String, String> p = params(ex);
            if (path.startsWith("/images/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.substring(8, path.length() - 4)));
            } else if (path.endsWith(".html")) {
                send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(DATA.resolve(path.substring(1))));
            } else if (path.equals("/remote_config")) {
                json(ex, read("remote_config.json"));
            } else if (path.equals("/api/mousse/get_ads/")) {
                json(ex, ads());
            } else if (path.equals("/api/mousse/tag_list/")) {
                json(ex, read("tags.json"));
            } else if (path.equals("/api/mousse/if_blocked/")) {
                json(ex, blocked(p.getOrDefault("lang", "")));
            } else if (path.equals("/api/mousse/update_info/")) {
                json(ex, updateInfo(p.getOrDefault("current_version", "0")));
            } else if (path.equals("/api/mousse/wall_paper_list/")) {
                json(ex, wallpapers(num(p, "page", 1), num(p, "page_size", 15), num(p, "tag_id", 0),
                        "http://" + ex.getRequestHeaders().getFirst("Host") + "/images/"));
            } else {
                send(ex, 404, "text/plain", ("no " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(DATA.resolve(name)));
    }

    /** Each position named in ads.json gets a local unit id. */
    static JsonObject ads() throws IOException {
        JsonArray result = new JsonArray();
        for (JsonElement flag : read("ads.json").getAsJsonArray()) {
            JsonObject pos = new JsonObject();
            pos.addProperty("flag", flag.getAsString());
            JsonArray ids = new JsonArray();
            ids.add("ca-app-pub-local/" + flag.getAsString());
            pos.add("param_info", ids);
            result.add(pos);
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    /** Blocked when the request's lang is one of blocked.json's blocked_langs. */
    public static JsonObject blocked(String lang) throws IOException {
        boolean blocked = false;
        for (JsonElement l : read("blocked.json").getAsJsonObject().getAsJsonArray("blocked_langs")) {
            blocked |= l.getAsString().equals(lang);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("blocked", blocked);
        return answer;
    }

    /** mousse_version_data only when update.json's latest is newer; forced below its min_version. */
    public static JsonObject updateInfo(String current) throws IOException {
        JsonObject data = read("update.json").getAsJsonObject();
        JsonObject answer = new JsonObject();
        if (compare(current, data.get("latest").getAsString()) < 0) {
            JsonObject v = new JsonObject();
            v.addProperty("mousse_new_version", data.get("latest").getAsString());
            v.addProperty("mousse_update_text", data.get("text").getAsString());
            v.addProperty("mousse_if_force", compare(current, data.get("min_version").getAsString()) < 0);
            answer.add("mousse_version_data", v);
        }
        return answer;
    }

    /** Dotted numeric versions, "1.0.10" > "1.0.9"; missing parts count as 0. */
    public static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].trim()) : 0,
                    i < y.length ? Integer.parseInt(y[i].trim()) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** The pictures of tagId (0 = every tag), page by page; total_page = ceil(count / pageSize). */
    public static JsonObject wallpapers(int page, int pageSize, int tagId, String imageBase) throws IOException {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : read("wallpapers.json").getAsJsonArray()) {
            if (tagId == 0 || e.getAsJsonObject().get("tag_id").getAsInt() == tagId) {
                all.add(e.getAsJsonObject());
            }
        }
        JsonArray records = new JsonArray();
        int from = (Math.max(page, 1) - 1) * pageSize;
        for (int i = from; i < Math.min(from + pageSize, all.size()); i++) {
            JsonObject w = all.get(i);
            JsonObject r = new JsonObject();
            r.addProperty("id", w.get("id").getAsInt());
            r.addProperty("tag_id", w.get("tag_id").getAsInt());
            r.addProperty("pic_url", imageBase + w.get("name").getAsString() + ".png");
            records.add(r);
        }
        JsonObject answer = new JsonObject();
        answer.add("records", records);
        answer.addProperty("total_page", (all.size() + pageSize - 1) / pageSize);
        return answer;
    }

    /** A 90x160 PNG in one colour taken from the name. */
    public static byte[] png(String name) throws IOException {
        int w = 90, h = 160, rgb = name.hashCode() * 0x9E3779B1 | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream i = new DataOutputStream(ihdr);
        i.writeInt(w);
        i.writeInt(h);
        i.write(new byte[]{8, 2, 0, 0, 0});
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        d.writeInt(data.length);
        d.writeBytes(type);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    static int num(Map<String, String> p, String key, int def) {
        return p.containsKey(key) ? Integer.parseInt(p.get(key)) : def;
    }

    static void json(HttpExchange ex, JsonElement answer) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
