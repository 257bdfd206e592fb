// Stand-in for the app's JSON server, which can't be had here.
package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Exact path to handler, with the token check and the {code, msg, data} envelope. */
final class Router {
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    /** A path that needs a token issued by /deviceRegist. */
    void on(String path, Handler h) {
        handlers.put(path, h);
    }

    /** A path that needs no token. */
    void open(String path, Handler h) {
        handlers.put(path, h);
        open.add(path);
    }

    JsonObject call(String key, Req r) {
        synchronized (r.s) {
            try {
                Handler h = handlers.get(key);
                if (h == null) throw new ApiException(404, "接口不存在: " + r.path);
                r.session = r.s.sessions.get(r.token);
                if (!open.contains(key)) {
                    if (r.session == null) throw new ApiException(401, "设备未注册");
                    if (r.session.replaced) {
                        r.session.replaced = false;
                        r.session.userId = null;
                        throw new ApiException(402, "您的账号已在其他设备登录，请重新登录");
                    }
                }
                return envelope(0, "成功", h.handle(r));
            } catch (ApiException e) {
                return envelope(e.code, e.getMessage(), null);
            }
        }
    }

    static JsonObject envelope(int code, String msg, Object data) {
        return J.o("code", code, "msg", msg, "data", data);
    }
}
