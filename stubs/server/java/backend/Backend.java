/*
 * Stand-in for the app's backend (the server behind com.prinenix.api.PrinenixServiceApi), which
 * can't be had here: a small HTTP server on this machine that does the work of each path from the
 * request. State lives in memory for the life of the process; seed data that no request can make
 * comes from stubs/server/data.json. Every answer is the envelope HttpResult reads:
 * {"status": "200" | error status, "message": ..., "data": ...}.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

    public static final String OK = "200";
    public static final String TOKEN_INVALID = "1001";
    public static final String NOT_REGISTERED = "1018";
    public static final String FAIL = "500";

    /** A failure answered with its status and message. */
    public static class Fail extends RuntimeException {
        final String status;

        public Fail(String status, String message) {
            super(message);
            this.status = status;
        }

        public Fail(String message) {
            this(FAIL, message);
        }
    }

    /** What a handler sees of a request. */
    public static class Req {
        public final Map<String, String> path = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> form = new HashMap<>();
        public byte[] body;
        public JsonObject json;
        public Map<String, Object> user;
        public HttpExchange exchange;

        public String param(String name) {
            if (path.containsKey(name)) return path.get(name);
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        public String required(String name) {
            String v = param(name);
            if (v == null || v.trim().isEmpty()) throw new Fail("缺少参数 " + name);
            return v.trim();
        }

        public int intParam(String name, int def) {
            String v = param(name);
            if (v == null || v.isEmpty()) return def;
            return (int) Double.parseDouble(v);
        }

        public String userId() {
            return String.valueOf(user.get("id"));
        }
    }

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An answer written as it is, outside the envelope (the object storage's). */
    public static class Raw {
        final int code;
        final byte[] body;
        final Map<String, String> headers;

        public Raw(int code, byte[] body, Map<String, String> headers) {
            this.code = code;
            this.body = body;
            this.headers = headers;
        }
    }

    private static class Route {
        String method;
        Pattern pattern;
        List<String> names = new ArrayList<>();
        boolean auth;
        Handler handler;
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final JsonObject data;
    /** The server's log: SMS codes and operator actions are written here, as on the console. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    public final Map<String, Map<String, Object>> tokens = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    /**
     * Ids start at 1000 and count up for the life of the process; a restart begins again at 1000,
     * so ids are not unique across runs.
     */
    private int nextId = 1000;

    public final Payments payments;
    final Accounts accounts;
    final Inspections inspections;

    public Backend() throws IOException {
        data = loadData();
        payments = new Payments();
        accounts = new Accounts(this);
        new VinLookups(this);
        new Queries(this);
        new Catalog(this);
        new Valuations(this);
        inspections = new Inspections(this);
        new Mortgages(this);
        new Pictures(this);
    }

    private static JsonObject loadData() throws IOException {
        Path file = Paths.get("stubs", "server", "data.json");
        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** The time now in the SimpleDateFormat pattern given. */
    public static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** The text of a member of a JSON object; null when it is missing or null. */
    public static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    public void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    /** Registers a path; {name} parts become path parameters. */
    public void route(String method, String path, boolean auth, Handler handler) {
        Route r = new Route();
        r.method = method;
        r.auth = auth;
        r.handler = handler;
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
        StringBuffer regex = new StringBuffer();
        while (m.find()) {
            r.names.add(m.group(1));
            m.appendReplacement(regex, "([^/]+)");
        }
        m.appendTail(regex);
        r.pattern = Pattern.compile("/" + regex);
        routes.add(r);
    }

    public Backend start(int port) throws IOException {
        // Bound to the loopback address, so only clients on this machine can connect.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        log("listening on http://127.0.0.1:" + port + "/");
        return this;
    }

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        try {
            answer = dispatch(ex);
        } catch (Fail f) {
            answer = envelope(f.status, f.getMessage(), null);
        } catch (Exception e) {
            answer = envelope(FAIL, "服务器错误: " + e, null);
        }
        if (answer instanceof Raw) {
            Raw raw = (Raw) answer;
            for (Map.Entry<String, String> h : raw.headers.entrySet())
                ex.getResponseHeaders().add(h.getKey(), h.getValue());
            // A length of -1 tells HttpServer there is no body; 0 would instead mean a chunked
            // body of unknown length.
            ex.sendResponseHeaders(raw.code, raw.body.length == 0 ? -1 : raw.body.length);
            if (raw.body.length > 0) ex.getResponseBody().write(raw.body);
            ex.close();
            return;
        }
        // data.json names its pictures by path: they are answered against the address asked.
        String json = gson.toJson(answer).replace("\"/static/", "\"http://" + host(ex) + "/static/");
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // Every envelope goes out with HTTP 200, failures and unknown paths included; the outcome
        // is only in the status member, e.g. a missing parameter gives {"status":"500",...}.
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** host:port the request came to. */
    static String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort();
    }

    private static Map<String, Object> envelope(String status, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private Object dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getRawPath();
        // Routes are tried in the order they were registered, and the first whose method and path
        // both match wins; the path is matched raw and its captured parts are decoded afterwards.
        for (Route r : routes) {
            if (!r.method.equals(ex.getRequestMethod())) continue;
            Matcher m = r.pattern.matcher(path);
            if (!m.matches()) continue;
            Req req = new Req();
            req.exchange = ex;
            for (int i = 0; i < r.names.size(); i++)
                req.path.put(r.names.get(i), decode(m.group(i + 1)));
            parse(ex.getRequestURI().getRawQuery(), req.query);
            req.body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(req.body, StandardCharsets.UTF_8).trim();
            if (type != null && type.contains("x-www-form-urlencoded")) {
                parse(text, req.form);
            } else if (text.startsWith("{")) {
                req.json = new JsonParser().parse(text).getAsJsonObject();
            }
            String token = ex.getRequestHeaders().getFirst("token");
            // A token unknown to this map leaves user null, which only matters for routes
            // registered with auth true.
            if (token != null) req.user = tokens.get(token);
            if (r.auth && req.user == null) throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
            Object result = r.handler.handle(req);
            if (result instanceof Raw) return result;
            return envelope(OK, "成功", result);
        }
        throw new Fail("404", "没有这个接口: " + ex.getRequestMethod() + " " + path);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parse(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) into.put(decode(pair), "");
            else into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) throws IOException {
        return URLDecoder.decode(s, "UTF-8");
    }

    /** A page of rows as CommonList reads it: rows and total; index counts from 1. */
    public static Map<String, Object> page(List<?> all, Req req) {
        int size = Math.max(1, req.intParam("size", 10));
        int index = Math.max(1, req.intParam("index", 1));
        // E.g. 25 rows, size 10, index 3: from 20, to 25, five rows; an index past the end gives
        // from = to = 25 and no rows, with total still 25.
        int from = Math.min(all.size(), (index - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rows", new ArrayList<>(all.subList(from, to)));
        m.put("total", all.size());
        return m;
    }

    /** Starts the server on the port given, or 8090, the one the app's base_url names. */
    public static void main(String[] args) throws Exception {
        new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        Thread.currentThread().join();
    }
}
