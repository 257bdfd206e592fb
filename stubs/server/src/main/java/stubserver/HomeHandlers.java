// Stand-in for the app's JSON server, which can't be had here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/** The home tabs: school list and search, districts, adverts, counters and safety articles. */
final class HomeHandlers {
    private final Store s;

    HomeHandlers(Store s) {
        this.s = s;
    }

    void register(Router r) {
        r.on("/res/school/getSchoolList", this::schoolList);
        r.on("/res/school/getHotSchool", this::hotSchools);
        r.on("/sys/district/getDistrictCode", this::districtCode);
        r.on("/sys/district/getDistrictList", q -> J.arr(s.t("districts")));
        r.on("/act/advert/loadAdvert", this::adverts);
        r.on("/oa/notification/noticeCount", this::hasUnread);
        r.on("/act/gold/info", this::goldInfo);
        r.on("/oa/ticket/enableCount", q -> AccountHandlers.tickets(s, q.uid(), "ENABLE").size());
        r.on("/act/article/getByName", this::articles);
    }

    /** Sort types of RegisterCondition: 1 nearby, 2 price, 3 score, 4 popularity; descFlag 1 reverses. */
    private Object schoolList(Req q) {
        JsonObject c = q.cond();
        Long district = J.l(c, "districtCode");
        String name = J.s(c, "name");
        final Double lat = J.d(c, "lat"), lng = J.d(c, "lng");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject school : s.t("schools")) {
            if (district != null && district != J.l(school, "districtCode", 0)) continue;
            if (name != null && !J.s(school, "name").contains(name.trim())) continue;
            list.add(SignUpHandlers.schoolView(s, school));
        }
        int sortType = (int) J.l(c, "sortType", 4);
        Comparator<JsonObject> order;
        if (sortType == 1 && lat != null && lng != null) {
            order = Comparator.comparingDouble(o -> distance(lat, lng, J.d(o, "lat", 0), J.d(o, "lng", 0)));
        } else if (sortType == 2) {
            order = Comparator.comparingDouble(HomeHandlers::minPrice);
        } else if (sortType == 3) {
            order = Comparator.comparingDouble(o -> J.d(o, "star", 0));
        } else {
            order = Comparator.comparingLong(o -> -J.l(o, "evaluCount", 0));
        }
        order = order.thenComparingLong(o -> J.l(o, "id", 0));
        if (J.l(c, "descFlag", 0) == 1) order = order.reversed();
        list.sort(order);
        return J.page(list, q.pageNumber(), q.pageSize());
    }

    private static double minPrice(JsonObject school) {
        double min = Double.MAX_VALUE;
        for (JsonElement t : school.getAsJsonArray("classTypes")) min = Math.min(min, J.d(t.getAsJsonObject(), "price", 0));
        return min;
    }

    /** Distance in metres between two points. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Names of the schools with the most evaluations and orders. */
    private Object hotSchools(Req q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject school : s.t("schools")) {
            JsonObject v = SignUpHandlers.schoolView(s, school);
            v.addProperty("orders", s.where("orders", "schoolId", J.l(school, "id")).size());
            list.add(v);
        }
        list.sort(Comparator.comparingLong(o -> -(J.l(o, "evaluCount", 0) + J.l(o, "orders", 0))));
        List<String> names = new ArrayList<>();
        for (JsonObject o : list.subList(0, Math.min(list.size(), (int) J.l(s.config, "hotSearchCount", 5)))) names.add(J.s(o, "name"));
        return names;
    }

    private Object districtCode(Req q) {
        String name = q.need("districtName", "城市名称不能为空");
        for (JsonObject d : s.t("districts")) {
            String n = J.s(d, "name");
            if (n.equals(name) || n.equals(name + "市") || (n.endsWith("市") && n.substring(0, n.length() - 1).equals(name))) {
                return Integer.valueOf(J.s(d, "code"));
            }
        }
        throw ApiException.bad("暂未开通该城市");
    }

    /** Object keyed by AdvertEnum name, each a list of {httpUrl, imageUrl} for the district (or for all). */
    private Object adverts(Req q) {
        Long district = q.lng("districtCode");
        JsonObject out = new JsonObject();
        for (JsonObject ad : s.t("adverts")) {
            Long d = J.l(ad, "districtCode");
            if (d != null && !d.equals(district)) continue;
            String position = J.s(ad, "position");
            if (!out.has(position)) out.add(position, new JsonArray());
            out.getAsJsonArray(position).add(J.pick(ad, "httpUrl", "imageUrl"));
        }
        return out;
    }

    /** True when the notice center has something unread: a chat message, a system or an order notice. */
    private Object hasUnread(Req q) {
        JsonObject counts = AccountHandlers.unreadCounts(s, q.uid());
        for (String k : new String[]{"friend", "notification", "order"}) if (J.l(counts, k, 0) > 0) return true;
        return false;
    }

    private Object goldInfo(Req q) {
        JsonObject user = q.user();
        return J.o("goldNum", J.l(user, "gold", 0), "checkinFlag", J.l(user, "lastCheckin", 0) >= startOfToday());
    }

    static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Safety articles of the column with that name, newest first, as SafeVideoContent. */
    private Object articles(Req q) {
        String name = q.need("name", "栏目名称不能为空");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : s.t("articles")) {
            if (name.equals(J.s(J.obj(a, "programa"), "name"))) list.add(a);
        }
        list.sort(Comparator.comparingLong(o -> -J.l(o, "createdAt", 0)));
        return J.page(list, q.pageNumber(), q.pageSize());
    }
}
