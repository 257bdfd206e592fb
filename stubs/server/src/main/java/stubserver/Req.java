// Stand-in for the app's JSON server, which can't be had here.
package stubserver;

import com.google.gson.JsonObject;

/** One call: its path, its JSON body (or query), and the session of its token header. */
final class Req {
    final Store s;
    final String path;
    final JsonObject body;
    final String token;
    Store.Session session;
    /** Raw bytes and file name of an upload. */
    byte[] file;
    String fileName;

    Req(Store s, String path, JsonObject body, String token) {
        this.s = s;
        this.path = path;
        this.body = body == null ? new JsonObject() : body;
        this.token = token;
    }

    /** The logged-in user, or a 403 answer. */
    JsonObject user() {
        JsonObject u = session == null || session.userId == null ? null : s.find("users", "id", session.userId);
        if (u == null) throw new ApiException(403, "请先登录");
        return u;
    }

    long uid() {
        return J.l(user(), "id");
    }

    /** The user when logged in, else null. */
    JsonObject userOrNull() {
        return session == null || session.userId == null ? null : s.find("users", "id", session.userId);
    }

    String str(String k) {
        String v = J.s(body, k);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    String need(String k, String msg) {
        String v = str(k);
        if (v == null) throw ApiException.bad(msg);
        return v;
    }

    Long lng(String k) {
        return J.l(body, k);
    }

    long needLong(String k, String msg) {
        Long v = J.l(body, k);
        if (v == null) throw ApiException.bad(msg);
        return v;
    }

    Double dbl(String k) {
        return J.d(body, k);
    }

    JsonObject cond() {
        return J.obj(body, "condition");
    }

    /** Page number from pageable.pageNumber (0-based), else pageNum / page as given. */
    int pageNumber() {
        JsonObject p = J.obj(body, "pageable");
        if (J.has(p, "pageNumber")) return (int) J.l(p, "pageNumber", 0);
        return (int) J.l(body, "pageNum", J.l(body, "pageNumber", J.l(body, "page", 0)));
    }

    int pageSize() {
        JsonObject p = J.obj(body, "pageable");
        return (int) J.l(p, "pageSize", J.l(body, "pageSize", 10));
    }
}
