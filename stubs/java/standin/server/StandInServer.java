// Stand-in for the app's server (API, SDK config/report, web pages, media, uploads); used by tests and the README start command.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One HTTP server answering every path the app and its SDK call, whatever host they were built with. */
public final class StandInServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Routes routes;
    private final java.util.concurrent.atomic.AtomicInteger started = new java.util.concurrent.atomic.AtomicInteger(), done = new java.util.concurrent.atomic.AtomicInteger();

    private StandInServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
        this.routes = new Routes(state);
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with a fresh state from seed.json. */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer server = new StandInServer(http, new State(State.loadSeed()));
        http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public State state() { return state; }

    /** The last SMS code issued to this mobile by userGetcode, or null. */
    public String lastCode(String mobile) { return state.lastCode(mobile); }

    /** Ad track reports (adreport.php bodies) in arrival order. */
    public List<Map<String, Object>> adReports() { return state.adReports(); }

    /** Requests started and finished so far ("started/finished"), to tell when the app's traffic has stopped. */
    public String traffic() { return started.get() + "/" + done.get(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer s = start(port);
        System.out.println("stand-in server for the app listening on " + s.baseUrl());
    }

    // ---- request handling ----

    private void handle(HttpExchange ex) throws IOException {
        started.incrementAndGet();
        try {
            Req r = parse(ex);
            Object out;
            int status = 200;
            try {
                out = routes.media(r);
                if (out == null) {
                    Routes.Route route = routes.get(r.path);
                    if (route == null) throw new State.ApiError(404, 1003, "no such path: " + r.path);
                    synchronized (state) {
                        state.base = r.base;
                        out = envelope(0, "", route.handle(r));
                    }
                }
            } catch (State.ApiError e) {
                status = e.http;
                out = envelope(e.code, e.getMessage(), null);
            }
            if (out instanceof Bytes) sendBytes(ex, r, (Bytes) out);
            else if (out instanceof Html) send(ex, 200, "text/html; charset=utf-8", ((Html) out).text.getBytes(StandardCharsets.UTF_8));
            else send(ex, status, "application/json; charset=utf-8", json(out));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", json(envelope(1000, String.valueOf(e), null)));
        } finally {
            ex.close();
            done.incrementAndGet();
        }
    }

    /** A reply that is sent as it is instead of inside the {code,msg,data} envelope (the SDK's own shapes). */
    static final class Raw {
        final Map<String, Object> body;
        Raw(Map<String, Object> body) { this.body = body; }
    }

    static final class Html {
        final String text;
        Html(String text) { this.text = text; }
    }

    static final class Bytes {
        final byte[] data;
        final String type;
        Bytes(byte[] data, String type) { this.data = data; this.type = type; }
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        if (data instanceof Raw) return ((Raw) data).body;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg == null ? "" : msg);
        m.put("data", data);
        return m;
    }

    private static byte[] json(Object o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    /** Media bytes with HTTP Range (bytes=N- or bytes=N-M); HEAD gives the full Content-Length. */
    private static void sendBytes(HttpExchange ex, Req r, Bytes b) throws IOException {
        int len = b.data.length;
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = r.headers.get("range");
        if (range == null || !range.startsWith("bytes=") || "HEAD".equals(r.method)) {
            send(ex, 200, b.type, b.data);
            return;
        }
        String[] se = range.substring(6).split("-", 2);
        int from = se[0].trim().isEmpty() ? Math.max(0, len - Integer.parseInt(se[1].trim())) : Integer.parseInt(se[0].trim());
        int to = se[0].trim().isEmpty() || se.length < 2 || se[1].trim().isEmpty() ? len - 1 : Math.min(len - 1, Integer.parseInt(se[1].trim()));
        if (from >= len || from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
            ex.sendResponseHeaders(416, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
        byte[] part = new byte[to - from + 1];
        System.arraycopy(b.data, from, part, 0, part.length);
        send(ex, 206, b.type, part);
    }

    // ---- body parsing: JSON (or text holding JSON, also a quoted JSON string), form-urlencoded, multipart ----

    /** One request: path without the leading "/", lower-case headers, all fields in p, uploaded files. */
    static final class Req {
        String method, path, base;
        final Map<String, String> headers = new LinkedHashMap<>();
        JsonObject p = new JsonObject();
        final List<Part> files = new ArrayList<>();
        byte[] raw = new byte[0];

        String s(String k) {
            JsonElement e = p.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        int i(String k, int def) {
            try { return (int) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return def; }
        }

        long l(String k, long def) {
            try { return (long) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return def; }
        }

        /** A list field: a JSON array, a string holding one, or comma-separated text. */
        List<String> list(String k) {
            List<String> out = new ArrayList<>();
            JsonElement e = p.get(k);
            if (e != null && e.isJsonPrimitive() && s(k).startsWith("[")) e = JsonParser.parseString(s(k));
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : (JsonArray) e) if (!x.isJsonNull()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
            } else {
                for (String x : s(k).split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
            }
            return out;
        }

        Part file(String name) {
            for (Part f : files) if (name.equals(f.name)) return f;
            return files.isEmpty() ? null : files.get(0);
        }
    }

    static final class Part {
        String name, filename, type;
        byte[] data;
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        r.path = path.replaceAll("^/+", "");
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        String host = r.headers.get("host");
        r.base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host) + "/";
        form(r, ex.getRequestURI().getRawQuery());
        r.raw = readAll(ex.getRequestBody());
        String type = r.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/")) multipart(r, type);
        else if (type.startsWith("application/x-www-form-urlencoded")) form(r, new String(r.raw, StandardCharsets.UTF_8));
        else if (!type.startsWith("application/octet") && !type.startsWith("image/") && !type.startsWith("video/")) {
            String body = new String(r.raw, StandardCharsets.UTF_8).trim();
            if (body.startsWith("\"")) body = JsonParser.parseString(body).getAsString().trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) r.p.add(e.getKey(), e.getValue());
            } else if (body.startsWith("[")) {
                r.p.add("data", JsonParser.parseString(body));
            } else if (body.contains("=")) {
                form(r, body);
            }
        }
        return r;
    }

    private static void form(Req r, String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            try {
                r.p.addProperty(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            } catch (IOException ignored) {
            }
        }
    }

    private static void multipart(Req r, String type) {
        String boundary = type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = chunk.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = chunk.substring(0, head);
            String body = chunk.substring(head + 4);
            if (body.endsWith("\r\n")) body = body.substring(0, body.length() - 2);
            String name = attr(headers, "name"), filename = attr(headers, "filename");
            byte[] data = body.getBytes(StandardCharsets.ISO_8859_1);
            if (filename == null) {
                if (name != null) r.p.addProperty(name, new String(data, StandardCharsets.UTF_8));
                continue;
            }
            Part f = new Part();
            f.name = name == null ? "file" : name;
            f.filename = filename;
            f.data = data;
            f.type = headers.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim();
            if (f.type.equals(headers.trim())) f.type = "application/octet-stream";
            r.files.add(f);
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
