// Stand-in for the app's JSON server, which can't be had here.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.List;

/** Small helpers for building and reading Gson trees. */
final class J {
    static final Gson GSON = new Gson();

    private J() {
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) a.add(el(o));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** Object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        return (JsonArray) el(items);
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String s(JsonObject o, String k) {
        if (!has(o, k)) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Long l(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null || v.trim().isEmpty()) return null;
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw ApiException.bad("参数" + k + "格式不正确");
        }
    }

    static Double d(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null || v.trim().isEmpty()) return null;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw ApiException.bad("参数" + k + "格式不正确");
        }
    }

    static long l(JsonObject o, String k, long dflt) {
        Long v = l(o, k);
        return v == null ? dflt : v;
    }

    static double d(JsonObject o, String k, double dflt) {
        Double v = d(o, k);
        return v == null ? dflt : v;
    }

    static boolean b(JsonObject o, String k) {
        return has(o, k) && o.get(k).getAsBoolean();
    }

    static JsonObject obj(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    /** Copy holding only the given keys (absent keys become null). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, has(src, k) ? src.get(k).deepCopy() : JsonNull.INSTANCE);
        return o;
    }

    /** One page of items in the app's Pageable shape: content, pageNumber (from 0), pageSize, total, totalPage, last. */
    static JsonObject page(List<JsonObject> all, int pageNumber, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int from = Math.min(Math.max(pageNumber, 0) * size, all.size());
        int to = Math.min(from + size, all.size());
        JsonArray content = new JsonArray();
        for (JsonObject item : all.subList(from, to)) content.add(item);
        int totalPage = (all.size() + size - 1) / size;
        return o("content", content, "pageNumber", pageNumber, "pageSize", size,
                "total", all.size(), "totalPage", totalPage, "last", to >= all.size());
    }
}
