// Stand-in for the app's backend (http://api.app.example/): a small HTTP server on 127.0.0.1 that the
// app reaches through the JVM proxy settings. Each area class registers its paths with real logic over
// the in-memory data, seeded from standin/data.json at every start.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    public final JsonObject data;
    private final HttpServer http;
    private final Map<Pattern, Handler> routes = new LinkedHashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastActivity = System.currentTimeMillis();
    private static final Gson GSON = new Gson();

    public interface Handler { Object handle(Req r) throws Exception; }

    public static final class Req {
        public final Matcher m;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Req(Matcher m) { this.m = m; }

        public String get(String name) { return params.get(name); }

        public String need(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) throw new Fail("参数错误");
            return v;
        }

        public int page() {
            String p = params.get("page");
            return p == null || p.isEmpty() ? 1 : Integer.parseInt(p);
        }
    }

    public static final class Msg {
        final String msg; final Object data;
        public Msg(String msg, Object data) { this.msg = msg; this.data = data; }
    }

    /** An error reply: HTTP 200 with status 400 (3333: signed in elsewhere) in the envelope, or HTTP 404 for a missing file. */
    public static final class Fail extends RuntimeException {
        final int status;
        public Fail(String msg) { this(400, msg); }
        Fail(int status, String msg) { super(msg); this.status = status; }
    }

    private StandInServer() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    public static StandInServer start() throws IOException {
        StandInServer s = new StandInServer();
        AppApi.register(s);
        AccountApi.register(s);
        CourseApi.register(s);
        TestingApi.register(s);
        DoTestApi.register(s);
        AnswerApi.register(s);
        s.http.start();
        System.out.println("[standin] listening on 127.0.0.1:" + s.port());
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public void stop() { http.stop(0); }

    /** True while no request is being served and none was for the given time. */
    public boolean quietFor(long millis) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastActivity >= millis;
    }

    public void route(String regex, Handler h) { routes.put(Pattern.compile(regex), h); }

    public JsonArray list(String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    public static JsonObject find(JsonArray a, String field, String value) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** The key's value as a string; "" when the element, the key or its value is missing. */
    public static String str(JsonElement e, String key) {
        JsonElement v = e == null ? null : e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The bytes of the named file stored base64 in the list under key. */
    byte[] file(String key, String name) {
        JsonObject f = find(list(key), "name", name);
        if (f == null) throw new Fail(404, "文件不存在");
        return Base64.getDecoder().decode(f.get("base64").getAsString());
    }

    public int nextId(String key) {
        int max = 0;
        for (JsonElement e : list(key)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
            System.out.println("[standin] " + ex.getRequestMethod() + " /" + path);
            int status = 200;
            Object out;
            Handler handler = null;
            Matcher m = null;
            for (Map.Entry<Pattern, Handler> e : routes.entrySet()) {
                m = e.getKey().matcher(path);
                if (m.matches()) { handler = e.getValue(); break; }
            }
            if (handler == null) {
                status = 404;
                out = envelope(404, "no such path: " + path, null);
            } else {
                Req r = new Req(m);
                parse(ex, r);
                try {
                    Object res;
                    synchronized (this) {
                        checkToken(ex.getRequestHeaders().getFirst("zywxtoken"), r.get("user_id"));
                        res = handler.handle(r);
                    }
                    if (res instanceof byte[]) { send(ex, 200, "application/octet-stream", (byte[]) res); return; }
                    out = res instanceof Msg ? envelope(200, ((Msg) res).msg, ((Msg) res).data) : envelope(200, "成功", res);
                } catch (Fail f) {
                    if (f.status == 404) status = 404;
                    out = envelope(f.status, f.getMessage(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                    status = 500;
                    out = envelope(500, String.valueOf(e), null);
                }
            }
            send(ex, status, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            lastActivity = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    /** A request naming a user whose token a later log-in of the account replaced. */
    private void checkToken(String header, String uid) {
        JsonObject u = header == null || uid == null ? null : find(list("users"), "id", uid);
        if (u != null && !header.equals("zywx" + u.get("remember_token").getAsString())) throw new Fail(3333, "您的账号在其他地方登录");
    }

    private static JsonObject envelope(int status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        form(ex.getRequestURI().getRawQuery(), r.params);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(buf);
        byte[] body = buf.toByteArray();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("multipart/")) {
            multipart(body, "--" + type.replaceFirst(".*boundary=", ""), r);
        }
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            String content = part.substring(head + 4, part.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) r.files.put(name.group(1), bytes);
            else r.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }
}
