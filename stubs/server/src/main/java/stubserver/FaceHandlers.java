// Stand-in for the face-match service (an outside API), which can't be had here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The face-match service, answering in its own shape (no {code, msg, data} envelope):
 * GET /oauth/2.0/token?grant_type=client_credentials&client_id=&client_secret= issues an
 * access token; POST /rest/2.0/face/v3/match?access_token= compares the two pictures of the body
 * [{image, image_type: BASE64 | URL}, ...] (a URL names a file of the app's server, such as a
 * student's registered photo) and answers {error_code, error_msg, log_id, timestamp, cached,
 * result: {score, face_list}}. The score (0-100) is the correlation of the two pictures in 32x32
 * grey, so the same picture scores about 100 and its negative 0. A picture of one flat colour has
 * no face (error 222202); a URL that can't be fetched is 222204; an unknown token is 110.
 */
final class FaceHandlers {
    private static final int SIDE = 32;
    private final Store s;
    private final Set<String> tokens = new HashSet<>();

    FaceHandlers(Store s) {
        this.s = s;
    }

    void register(HttpServer http) {
        http.createContext("/oauth/2.0/token", ex -> answer(ex, token(query(ex))));
        http.createContext("/rest/2.0/face/v3/match", ex -> answer(ex, match(query(ex), read(ex))));
    }

    private synchronized JsonObject token(JsonObject q) {
        if (!"client_credentials".equals(J.s(q, "grant_type")) || J.s(q, "client_id") == null || J.s(q, "client_secret") == null) {
            return J.o("error", "invalid_client", "error_description", "unknown client id");
        }
        String token = "24." + Long.toHexString(s.id() * 7919L + System.nanoTime());
        tokens.add(token);
        return J.o("access_token", token, "expires_in", 2592000, "scope", "brain_all_scope");
    }

    private JsonObject match(JsonObject q, String body) {
        synchronized (this) {
            if (!tokens.contains(J.s(q, "access_token"))) return result(110, "Access token invalid or no longer valid", null);
        }
        JsonArray faces;
        try {
            faces = JsonParser.parseString(body).getAsJsonArray();
        } catch (RuntimeException e) {
            return result(222001, "param[image] is null", null);
        }
        if (faces.size() != 2) return result(222001, "param[image] is null", null);
        double[][] grey = new double[2][];
        for (int i = 0; i < 2; i++) {
            JsonObject face = faces.get(i).getAsJsonObject();
            byte[] bytes = picture(J.s(face, "image"), J.s(face, "image_type"));
            if (bytes == null) return result(222204, "image_url_download_fail", null);
            grey[i] = grey(bytes);
            if (grey[i] == null) return result(222202, "pic not has face", null);
        }
        double score = Math.max(0, correlation(grey[0], grey[1])) * 100;
        JsonArray list = new JsonArray();
        for (int i = 0; i < 2; i++) list.add(J.o("face_token", Integer.toHexString(java.util.Arrays.hashCode(grey[i]))));
        return result(0, "SUCCESS", J.o("score", Math.round(score * 100) / 100.0, "face_list", list));
    }

    private static JsonObject result(int code, String msg, JsonObject result) {
        return J.o("error_code", code, "error_msg", msg, "log_id", System.nanoTime(), "timestamp",
                (int) (System.currentTimeMillis() / 1000), "cached", 0, "result", result);
    }

    /** The picture's bytes: Base64 text, or a file of this server named by its URL. */
    private byte[] picture(String image, String type) {
        if (image == null) return null;
        if ("BASE64".equals(type)) {
            try {
                return Base64.getMimeDecoder().decode(image);
            } catch (IllegalArgumentException e) {
                return new byte[0];
            }
        }
        String prefix = s.baseUrl + "/files/";
        if (!"URL".equals(type) || !image.startsWith(prefix)) return null;
        synchronized (s) {
            return s.file(image.substring(prefix.length()));
        }
    }

    /** SIDE x SIDE grey levels of a picture, or null when it can't be read or has one colour only. */
    private static double[] grey(byte[] bytes) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
        if (image == null) return null;
        BufferedImage small = new BufferedImage(SIDE, SIDE, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = small.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, SIDE, SIDE, null);
        g.dispose();
        double[] v = new double[SIDE * SIDE];
        double min = 255, max = 0;
        for (int i = 0; i < v.length; i++) {
            v[i] = small.getRaster().getSample(i % SIDE, i / SIDE, 0);
            min = Math.min(min, v[i]);
            max = Math.max(max, v[i]);
        }
        return max - min < 8 ? null : v;
    }

    private static double correlation(double[] a, double[] b) {
        double ma = 0, mb = 0;
        for (int i = 0; i < a.length; i++) {
            ma += a[i] / a.length;
            mb += b[i] / b.length;
        }
        double ab = 0, aa = 0, bb = 0;
        for (int i = 0; i < a.length; i++) {
            ab += (a[i] - ma) * (b[i] - mb);
            aa += (a[i] - ma) * (a[i] - ma);
            bb += (b[i] - mb) * (b[i] - mb);
        }
        return ab / Math.sqrt(aa * bb);
    }

    private static JsonObject query(HttpExchange ex) throws IOException {
        JsonObject o = new JsonObject();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return o;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) o.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return o;
    }

    private static String read(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange ex, JsonElement json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        } finally {
            ex.close();
        }
    }
}
