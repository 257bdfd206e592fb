// Stand-in for the app's JSON server, which can't be had here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Shuttle buses: lines of a school, lines near a point, line detail, collected lines, error reports. */
final class BusHandlers {
    private final Store s;

    BusHandlers(Store s) {
        this.s = s;
    }

    void register(Router r) {
        r.on("/res/bus/getNearBusStation", this::near);
        r.on("/res/bus/getBusBySchoolId", q -> lines(q.userOrNull(), s.where("buses", "schoolId", q.lng("schoolId"))));
        r.on("/res/bus/collectList", this::collected);
        r.on("/res/bus/detail", this::detail);
        r.on("/res/bus/collect", this::collect);
        r.on("/res/bus/removeCollect", this::removeCollect);
        r.on("/res/bus/saveBusStationError", this::saveError);
    }

    private JsonObject collectOf(long uid, long busId) {
        for (JsonObject c : s.where("busCollects", "userId", uid)) if (J.l(c, "busId", 0) == busId) return c;
        return null;
    }

    /** ShuttleBusListBean: the line without stations, plus school name, first station, station count and collect YES/NO. */
    private JsonObject lineView(JsonObject user, JsonObject bus) {
        JsonObject v = bus.deepCopy();
        JsonArray stations = v.getAsJsonArray("stations");
        v.remove("stations");
        JsonObject school = s.find("schools", "id", J.l(bus, "schoolId"));
        v.addProperty("schoolName", school == null ? null : J.s(school, "name"));
        v.addProperty("stationCount", stations.size());
        v.addProperty("firstStationName", stations.size() == 0 ? null : J.s(stations.get(0).getAsJsonObject(), "stationName"));
        v.addProperty("collect", user != null && collectOf(J.l(user, "id"), J.l(bus, "id")) != null ? "YES" : "NO");
        return v;
    }

    private JsonArray lines(JsonObject user, List<JsonObject> buses) {
        JsonArray out = new JsonArray();
        for (JsonObject b : buses) out.add(lineView(user, b));
        return out;
    }

    /**
     * Lines (of the school when schoolId is given) with their station nearest to the point, nearest
     * first: nearBusStation (the station, BusStationBean), nearStationId, distance (m), lat/lng of that station and its first startTime.
     */
    private Object near(Req q) {
        Double lat = q.dbl("lat"), lng = q.dbl("lng");
        if (lat == null || lng == null) throw ApiException.bad("定位失败，请开启定位后重试");
        Long schoolId = q.lng("schoolId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject bus : s.t("buses")) {
            if (schoolId != null && schoolId > 0 && schoolId != J.l(bus, "schoolId", 0)) continue;
            JsonObject best = null;
            double bestDistance = Double.MAX_VALUE;
            for (JsonElement e : bus.getAsJsonArray("stations")) {
                JsonObject st = e.getAsJsonObject();
                double d = HomeHandlers.distance(lat, lng, J.d(st, "lat", 0), J.d(st, "lng", 0));
                if (d < bestDistance) {
                    bestDistance = d;
                    best = st;
                }
            }
            if (best == null) continue;
            JsonObject v = lineView(q.userOrNull(), bus);
            v.add("nearBusStation", stationView(bus, best));
            v.addProperty("nearStationId", J.l(best, "id"));
            v.addProperty("distance", Math.round(bestDistance));
            v.addProperty("lat", J.d(best, "lat", 0));
            v.addProperty("lng", J.d(best, "lng", 0));
            v.addProperty("startTime", J.s(best, "time1"));
            rows.add(v);
        }
        rows.sort((a, b) -> Long.compare(J.l(a, "distance", 0), J.l(b, "distance", 0)));
        return J.arr(rows);
    }

    /** BusStationBean: the station plus stationCount and times (its time1..time10 that are set). */
    private static JsonObject stationView(JsonObject bus, JsonObject station) {
        JsonObject v = station.deepCopy();
        v.addProperty("stationCount", bus.getAsJsonArray("stations").size());
        JsonArray times = new JsonArray();
        for (int i = 1; i <= 10; i++) if (J.has(station, "time" + i)) times.add(J.s(station, "time" + i));
        v.add("times", times);
        return v;
    }

    private Object collected(Req q) {
        JsonObject user = q.user();
        List<JsonObject> buses = new ArrayList<>();
        for (JsonObject c : s.where("busCollects", "userId", J.l(user, "id"))) {
            JsonObject bus = s.find("buses", "id", J.l(c, "busId"));
            if (bus != null) buses.add(bus);
        }
        return lines(user, buses);
    }

    /** ShuttleBusLineDetailBean {bus, busStations}. */
    private Object detail(Req q) {
        JsonObject bus = s.get("buses", q.lng("busId"), "班车不存在");
        JsonArray stations = new JsonArray();
        for (JsonElement e : bus.getAsJsonArray("stations")) stations.add(stationView(bus, e.getAsJsonObject()));
        return J.o("bus", lineView(q.userOrNull(), bus), "busStations", stations);
    }

    private Object collect(Req q) {
        long uid = q.uid();
        JsonObject bus = s.get("buses", q.lng("busId"), "班车不存在");
        if (collectOf(uid, J.l(bus, "id")) == null) {
            s.add("busCollects", J.o("userId", uid, "busId", J.l(bus, "id"), "stationId", q.lng("stationId"), "createdAt", Store.now()));
        }
        return null;
    }

    private Object removeCollect(Req q) {
        JsonObject c = collectOf(q.uid(), q.needLong("busId", "缺少班车"));
        if (c != null) s.t("busCollects").remove(c);
        return null;
    }

    private Object saveError(Req q) {
        long uid = q.uid();
        JsonObject bus = s.get("buses", q.lng("busId"), "班车不存在");
        String type = q.need("errorType", "请选择问题类型");
        if (!type.equals("WROING_ADDRESS") && !type.equals("WROING_TIME") && !type.equals("CANCEL")) throw ApiException.bad("问题类型不正确");
        s.add("busErrors", J.o("userId", uid, "busId", J.l(bus, "id"), "stationId", q.lng("stationId"), "errorType", type,
                "address", q.str("address"), "lat", q.dbl("lat"), "lng", q.dbl("lng"), "remark", q.str("remark"),
                "picture", q.str("picture"), "createdAt", Store.now()));
        return null;
    }
}
