package standin.server;

import com.google.gson.Gson;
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
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server (the JDK's HttpServer and Gson)
 * holding all its data in memory. It answers the app's Retrofit calls under hnh/api/ with the envelope
 * {succ, msg, data}, HTTP 401 for a missing, unknown or expired access token (header "accessToken"), and serves
 * the stand-ins of the outside hosts: file upload and download (Qiniu), push polling (JPush), IM (JMessage) and the
 * map services' place data (AMap). Each area's endpoints are in the *Api classes listed in {@link #start}.
 * Run: java standin.server.Server [port]   (default 8080; the data files are read from stubs/server/data).
 */
public class Server {
    public static final Gson GSON = new Gson();

    /** A request as the handlers see it. */
    public static class Call {
        public final Map<String, String> form = new HashMap<>();
        public JsonObject json;
        public byte[] body;
        public String contentType;
        public Long personId;
        public String token;
        public HttpExchange exchange;

        public String param(String name) {
            return form.get(name);
        }

        /** A required field: refused with the given message when missing or blank. */
        public String need(String name, String message) {
            String v = form.get(name);
            if (v == null || v.trim().isEmpty()) throw new Refuse(message);
            return v;
        }

        public int intParam(String name, int def) {
            String v = form.get(name);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        }

        public double doubleParam(String name, double def) {
            String v = form.get(name);
            return v == null || v.isEmpty() ? def : Double.parseDouble(v);
        }

        public long id(String name) {
            return (long) Double.parseDouble(need(name, "参数错误"));
        }
    }

    /** A refusal: {succ:false, msg}. */
    public static class Refuse extends RuntimeException {
        public Refuse(String msg) {
            super(msg);
        }
    }

    public interface Route {
        Object handle(Call c) throws Exception;
    }

    /** A route whose reply is written as it is, not wrapped in the envelope. */
    public interface RawRoute {
        void handle(Call c) throws Exception;
    }

    public final Db db = new Db();
    public final Path dataDir;
    /** Added to the wall clock: tests move time on with it (token expiry, code expiry). */
    public volatile long clockOffset;
    private final HttpServer http;
    private final Map<String, Object[]> routes = new HashMap<>();

    public Server(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public static Server start(int port, Path dataDir) throws IOException {
        Server s = new Server(port, dataDir);
        FileStore.register(s);
        PushApi.register(s);
        ImApi.register(s);
        MapApi.register(s);
        Payments.register(s);
        LoginApi.register(s);
        DataApi.register(s);
        HomeApi.register(s);
        ContentApi.register(s);
        OrderApi.register(s);
        TrendApi.register(s);
        MessageApi.register(s);
        PersonApi.register(s);
        WalletApi.register(s);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Server s = start(port, Paths.get(System.getProperty("hnh.data", "stubs/server/data")));
        System.out.println("Stand-in server at " + s.url());
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** A time as the app shows it: yyyy-MM-dd HH:mm:ss. */
    public static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    /** The full URL that serves an uploaded file's key. */
    public String fileUrl(String key) {
        if (key == null || key.isEmpty() || key.startsWith("http")) return key;
        return url() + "files/" + URLEncoder.encode(key, StandardCharsets.UTF_8);
    }

    /** Reads a data file shipped in stubs/server/data as JSON. */
    public JsonElement data(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8));
    }

    /** An app endpoint under hnh/api/, answered with the envelope; auth = the access token is needed. */
    public void api(String path, boolean auth, Route r) {
        routes.put("hnh/api/" + path, new Object[]{auth, r});
    }

    /** Any other path (hosts' stand-ins), answered with what the route writes. */
    public void raw(String path, RawRoute r) {
        routes.put(path, new Object[]{false, r});
    }

    static String normalise(String path) {
        String p = path.trim();
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.trim();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = normalise(URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8));
            Object[] route = routes.get(path);
            if (route == null && path.startsWith("files/")) route = routes.get("files");
            if (route == null) {
                send(ex, 404, "text/plain", "no such path: " + path);
                return;
            }
            Call c = read(ex);
            if (route[1] instanceof RawRoute) {
                ((RawRoute) route[1]).handle(c);
                return;
            }
            if ((Boolean) route[0]) {
                c.personId = c.token == null ? null : db.personOfAccessToken(c.token, now());
                if (c.personId == null) {
                    send(ex, 401, "application/json", "{\"succ\":false,\"msg\":\"未登录或令牌过期\"}");
                    return;
                }
            }
            JsonObject reply = new JsonObject();
            try {
                Object data;
                synchronized (db) {
                    data = ((Route) route[1]).handle(c);
                }
                reply.addProperty("succ", true);
                reply.addProperty("msg", "成功");
                if (data != null) reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            } catch (Refuse r) {
                reply.addProperty("succ", false);
                reply.addProperty("msg", r.getMessage());
            }
            send(ex, 200, "application/json", reply.toString());
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private Call read(HttpExchange ex) throws IOException {
        Call c = new Call();
        c.exchange = ex;
        c.token = ex.getRequestHeaders().getFirst("accessToken");
        c.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, c.form);
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            c.body = buf.toByteArray();
        }
        String ct = c.contentType == null ? "" : c.contentType;
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(c.body, StandardCharsets.UTF_8), c.form);
        } else if (ct.startsWith("application/json") && c.body.length > 0) {
            c.json = JsonParser.parseString(new String(c.body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        return c;
    }

    static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    public static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
