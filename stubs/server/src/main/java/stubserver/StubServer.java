// Stand-in for the app's JSON server, which can't be had here.
package stubserver;

import com.google.gson.JsonArray;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working replacement of the app's JSON server: POST JSON endpoints in the
 * {code, msg, data} envelope, uploads, file downloads and the two update hosts, all on 127.0.0.1.
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Router router = new Router();

    private StubServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        this.store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        registerHandlers();
        new FaceHandlers(store).register(http);
    }

    /** The handlers read the seed when they are made (e.g. the lesson slots), so a reset makes them anew. */
    private void registerHandlers() {
        new CoreHandlers(store).register(router);
        new HomeHandlers(store).register(router);
        new SignUpHandlers(store).register(router);
        new LessonHandlers(store).register(router);
        new StudyHandlers(store).register(router);
        new AccountHandlers(store).register(router);
        new CommunityHandlers(store).register(router);
        new BusHandlers(store).register(router);
    }

    /** Drops everything stored since the start but the device registrations: the seed data alone again. */
    public void reset() {
        synchronized (store) {
            store.load();
            registerHandlers();
        }
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with fresh seed data. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService pool = Executors.newCachedThreadPool();
            StubServer server;
            try {
                server = new StubServer(http, pool);
            } catch (RuntimeException e) {
                http.stop(0);
                pool.shutdownNow();
                throw e;
            }
            http.createContext("/", server::serve);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last made for the phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSms.get(phone);
        }
    }

    /** A copy of a table's rows (what the app stored), for checks. */
    public JsonArray rows(String table) {
        synchronized (store) {
            return J.arr(store.t(table)).deepCopy();
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8803);
        System.out.println(server.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            String method = ex.getRequestMethod();
            if ("GET".equals(method) && path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
            } else if ("GET".equals(method) && path.startsWith("/pages/")) {
                servePage(ex, path.substring("/pages/".length()));
            } else if ("GET".equals(method) && path.startsWith("/v/student_android/android/")) {
                send(ex, 200, "application/json", updates("appUpdates").toString().getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && path.startsWith("/v/exam-libary/app/")) {
                send(ex, 200, "application/json", updates("questionBankUpdates").toString().getBytes(StandardCharsets.UTF_8));
            } else {
                serveApi(ex, path, method);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, Router.envelope(500, "服务器内部错误", null));
        } finally {
            ex.close();
        }
    }

    private JsonArray updates(String table) {
        synchronized (store) {
            return J.arr(store.t(table));
        }
    }

    private void serveApi(HttpExchange ex, String path, String method) throws IOException {
        String token = ex.getRequestHeaders().getFirst("token");
        byte[] raw = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject body = new JsonObject();
        String key = path;
        Req r;
        if (path.startsWith("/upload/")) {
            key = "/upload";
            body.addProperty("type", path.substring("/upload/".length()));
            r = new Req(store, path, body, token);
            readMultipart(r, raw, type);
        } else if (path.startsWith("/oa/period/schoolAndCoach/")) {
            key = "/oa/period/schoolAndCoach";
            body.addProperty("periodId", path.substring(key.length() + 1));
            r = new Req(store, path, body, token);
        } else {
            if ("GET".equals(method)) {
                body = query(ex.getRequestURI().getRawQuery());
            } else if (raw.length > 0) {
                try {
                    String text = new String(raw, StandardCharsets.UTF_8).trim();
                    body = text.isEmpty() || text.equals("\"\"") ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    sendJson(ex, Router.envelope(417, "请求体不是JSON对象", null));
                    return;
                }
            }
            r = new Req(store, path, body, token);
        }
        sendJson(ex, router.call(key, r));
    }

    private static JsonObject query(String raw) throws IOException {
        JsonObject o = new JsonObject();
        if (raw == null) return o;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) o.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return o;
    }

    /** Takes the part named "file" of a multipart/form-data body. */
    private static void readMultipart(Req r, byte[] raw, String type) {
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            if (!head.contains("name=\"file\"")) continue;
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            r.file = content.getBytes(StandardCharsets.ISO_8859_1);
            int f = head.indexOf("filename=\"");
            r.fileName = f < 0 ? "file" : head.substring(f + 10, head.indexOf('"', f + 10));
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (store) {
            bytes = store.file(name);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = ext.equals("apk") ? "application/vnd.android.package-archive"
                : ext.equals("zip") ? "application/zip"
                : ext.equals("png") ? "image/png"
                : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg"
                : ext.equals("pdf") ? "application/pdf"
                : ext.equals("txt") ? "text/plain; charset=utf-8"
                : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    /** The pages /sys/cons/link and the article links point at. */
    private void servePage(HttpExchange ex, String name) throws IOException {
        JsonObject page;
        synchronized (store) {
            page = J.obj(J.obj(store.config, "pages"), name);
        }
        if (!J.has(page, "title")) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + J.s(page, "title")
                + "</title></head><body><h1>" + J.s(page, "title") + "</h1><p>" + J.s(page, "content") + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendJson(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
