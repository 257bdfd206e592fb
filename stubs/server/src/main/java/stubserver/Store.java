// Stand-in for the app's JSON server, which can't be had here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All state of one server instance: the seed tables, sessions, SMS codes and stored files. In
 * seed.json "{base}" becomes the base URL and "{daysAgo:N}" the time N days before the start.
 */
final class Store {
    /** A device token and the user logged in with it. */
    static final class Session {
        final String token;
        Long userId;
        /** Set when the same user logs in with another token; the next call gets 402. */
        boolean replaced;

        Session(String token) {
            this.token = token;
        }
    }

    final String baseUrl;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final JsonObject config = new JsonObject();
    final Map<String, Session> sessions = new HashMap<>();
    /** Codes not yet used, and the last code made, per phone. */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    private long nextId = 100000;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        load();
    }

    /** (Re)loads the seed: everything stored since is dropped but the device registrations (the app registers at its start). */
    void load() {
        tables.clear();
        config.entrySet().clear();
        smsCodes.clear();
        lastSms.clear();
        files.clear();
        nextId = 100000;
        String text = new String(resource("seed.json"), StandardCharsets.UTF_8).replace("{base}", baseUrl);
        Matcher m = Pattern.compile("\"\\{daysAgo:(\\d+)}\"").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, String.valueOf(now() - Long.parseLong(m.group(1)) * 86400000L));
        text = m.appendTail(sb).toString();
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonArray() && (v.getAsJsonArray().size() == 0 || v.getAsJsonArray().get(0).isJsonObject())) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
                tables.put(e.getKey(), rows);
            } else {
                config.add(e.getKey(), e.getValue());
            }
        }
        fillMd5("appUpdates");
        fillMd5("questionBankUpdates");
    }

    /** Entries whose md5 is "auto" get the md5 of the file their url names, when that file is there. */
    private void fillMd5(String table) {
        for (JsonObject row : t(table)) {
            String url = J.s(row, "url");
            byte[] bytes = url == null ? null : file(url.substring(url.lastIndexOf('/') + 1));
            if ("auto".equals(J.s(row, "md5")) && bytes != null) row.addProperty("md5", md5(bytes));
            if (row.has("size") && "auto".equals(J.s(row, "size")) && bytes != null) {
                row.addProperty("size", String.format("%.2f", bytes.length / 1048576.0));
            }
        }
    }

    /** An uploaded file, else a file shipped under resources/files/, else null. */
    byte[] file(String name) {
        if (name.isEmpty() || name.contains("/") || name.contains("..")) return null;
        byte[] bytes = files.get(name);
        return bytes != null ? bytes : resource("files/" + name);
    }

    static byte[] resource(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/" + name)) {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    long id() {
        return nextId++;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    JsonObject find(String table, String key, Object value) {
        if (value == null) return null;
        for (JsonObject row : t(table)) {
            if (value.toString().equals(J.s(row, key))) return row;
        }
        return null;
    }

    /** Row whose "id" equals id, or a 417 answer with the given message. */
    JsonObject get(String table, Long id, String missing) {
        JsonObject row = find(table, "id", id);
        if (row == null) throw ApiException.bad(missing);
        return row;
    }

    List<JsonObject> where(String table, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : t(table)) {
            if (value != null && value.toString().equals(J.s(row, key))) out.add(row);
        }
        return out;
    }

    JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", id());
        t(table).add(row);
        return row;
    }

    JsonArray configArray(String key) {
        return config.has(key) ? config.getAsJsonArray(key) : new JsonArray();
    }

    /** Makes, keeps and prints a six-digit SMS code for the phone. */
    String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        lastSms.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks and uses up the SMS code of the phone. */
    void checkSms(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw ApiException.bad("验证码错误");
        smsCodes.remove(phone);
    }

    /**
     * Adds a notice for the user: type NOTIFICATION, COURSE_ORDER (msgType = order type, skipId =
     * order id), FRIEND (skipId = asking user) or COMMUNITY (skipId = post id).
     */
    JsonObject notice(long userId, String type, String title, String content, String msgType, Long skipId) {
        return add("notices", J.o("userId", userId, "type", type, "title", title, "content", content,
                "msgType", msgType, "skipId", skipId == null ? null : skipId.toString(),
                "orderId", "COURSE_ORDER".equals(type) ? skipId : null, "orderType", "COURSE_ORDER".equals(type) ? msgType : null,
                "readBy", new JsonArray(), "createdAt", now()));
    }
}
