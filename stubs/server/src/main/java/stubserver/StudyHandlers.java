// Stand-in for the app's JSON server, which can't be had here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Video courses and their orders, class sign-in by face, theory exam scores, learning guide and saved articles. */
final class StudyHandlers {
    private static final long DAY = 86400000L;
    private final Store s;

    StudyHandlers(Store s) {
        this.s = s;
    }

    void register(Router r) {
        r.on("/oa/video/getChapterList", this::chapterList);
        r.on("/oa/video/getChapterDetail", this::chapterDetail);
        r.on("/oa/video/getSectionList", q -> sections(q.userOrNull(), chapter(q)));
        r.on("/oa/video/saveViewRecord", this::viewRecord);
        r.on("/oa/video/save", this::saveOrder);
        r.on("/oa/video/detail", q -> Orders.view(Orders.mine(s, q.uid(), q.lng("orderId"), "VIDEO")));
        r.on("/oa/video/orderList", q -> J.page(views(Orders.list(s, q.uid(), "VIDEO", q.str("status"))), q.pageNumber(), q.pageSize()));
        r.on("/oa/video/cancelVideoOrder", q -> {
            Orders.cancel(s, Orders.mine(s, q.uid(), q.lng("orderId"), "VIDEO"), "用户取消订单");
            return null;
        });
        r.on("/education/classrecord/studentLogin", this::classLogin);
        r.on("/education/classrecord/studentLogout", this::classLogout);
        r.on("/oa/score/save", this::saveScore);
        r.on("/oa/score/quesLog", this::questionLog);
        r.on("/oa/score/best", this::best);
        r.on("/oa/score/list", this::scoreList);
        r.on("/oa/score/leader", this::leader);
        r.on("/act/archive/list", q -> J.arr(s.t("learnDocs")));
        r.on("/act/article/collectList", this::collectedArticles);
    }

    private static List<JsonObject> views(List<JsonObject> orders) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) out.add(Orders.view(o));
        return out;
    }

    private JsonObject chapter(Req q) {
        return s.get("chapters", q.lng("chapterId"), "课程不存在");
    }

    /** VideoChapterBean: the chapter without its sections, plus sectionCount. */
    private static JsonObject chapterItem(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.remove("sections");
        v.addProperty("sectionCount", c.getAsJsonArray("sections").size());
        return v;
    }

    private Object chapterList(Req q) {
        String part = q.str("part"), platform = q.str("platformCode");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.t("chapters")) {
            if ((part == null || part.equals(J.s(c, "part"))) && (platform == null || platform.equals(J.s(c, "platformCode")))) {
                list.add(chapterItem(c));
            }
        }
        return J.page(list, q.pageNumber(), q.pageSize());
    }

    /** Days left of the user's paid order of the chapter, or null. */
    private Integer remainingDays(JsonObject user, JsonObject chapter) {
        if (user == null) return null;
        int best = 0;
        for (JsonObject o : s.where("orders", "chapterId", J.l(chapter, "id"))) {
            if (J.l(o, "userId", 0) != J.l(user, "id", 0) || !"PAID".equals(J.s(o, "orderOrderStatus"))) continue;
            long end = J.l(o, "orderPayTime", 0) + J.l(chapter, "validity", 0) * DAY;
            best = Math.max(best, (int) Math.ceil((end - Store.now()) / (double) DAY));
        }
        return best > 0 ? best : null;
    }

    /** VideoSectionBean list with learnStatus / isStudy of the user. */
    private JsonArray sections(JsonObject user, JsonObject chapter) {
        JsonArray out = new JsonArray();
        for (JsonElement e : chapter.getAsJsonArray("sections")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            boolean learned = false;
            if (user != null) {
                for (JsonObject rec : s.where("viewRecords", "sectionId", J.l(v, "id"))) {
                    learned |= J.l(rec, "userId", 0) == J.l(user, "id", 0);
                }
            }
            v.addProperty("learnStatus", learned ? "LEARNED" : "UNLEARN");
            v.addProperty("isStudy", learned);
            v.addProperty("sectionCount", chapter.getAsJsonArray("sections").size());
            out.add(v);
        }
        return out;
    }

    private Object chapterDetail(Req q) {
        JsonObject c = chapter(q);
        JsonObject v = c.deepCopy();
        v.addProperty("remainingDays", remainingDays(q.userOrNull(), c));
        v.add("sections", sections(q.userOrNull(), c));
        return v;
    }

    private Object viewRecord(Req q) {
        JsonObject user = q.user();
        JsonObject c = chapter(q);
        JsonObject section = null;
        for (JsonElement e : c.getAsJsonArray("sections")) {
            if (J.s(e.getAsJsonObject(), "id").equals(q.str("sectionId"))) section = e.getAsJsonObject();
        }
        if (section == null) throw ApiException.bad("课件不存在");
        if (J.d(c, "price", 0) > 0 && remainingDays(user, c) == null) throw ApiException.bad("请先购买该课程");
        boolean seen = false;
        for (JsonObject rec : s.where("viewRecords", "sectionId", J.l(section, "id"))) seen |= J.l(rec, "userId", 0) == J.l(user, "id", 0);
        if (!seen) s.add("viewRecords", J.o("userId", J.l(user, "id"), "chapterId", J.l(c, "id"), "sectionId", J.l(section, "id"), "createdAt", Store.now()));
        return sections(user, c);
    }

    /** VideoOrderDetailBean of a new order for a paid chapter. */
    private Object saveOrder(Req q) {
        JsonObject user = q.user();
        JsonObject c = chapter(q);
        if (J.d(c, "price", 0) <= 0) throw ApiException.bad("免费课程无需购买");
        if (remainingDays(user, c) != null) throw ApiException.bad("您已购买该课程");
        JsonObject fields = J.o("chapterId", J.l(c, "id"), "title", J.s(c, "title"), "pictureUrl", J.s(c, "pictureUrl"),
                "sectionCount", c.getAsJsonArray("sections").size(), "validity", J.l(c, "validity", 0), "part", J.s(c, "part"));
        JsonObject order = Orders.create(s, J.l(user, "id"), "VIDEO", J.d(c, "price", 0), q.lng("tickets"), fields);
        return Orders.view(order);
    }

    /** Signs in to an online theory class with a face photo (photoUrl from /upload/face); answers the class record id. */
    private Object classLogin(Req q) {
        JsonObject user = q.user();
        if (!J.b(user, "auth")) throw ApiException.bad("请先绑定驾校");
        String photo = q.need("photoUrl", "请上传签到照片");
        for (JsonObject rec : s.where("classRecords", "userId", J.l(user, "id"))) {
            if (!J.has(rec, "logoutAt")) throw ApiException.bad("您已签到，请先签退");
        }
        JsonObject rec = s.add("classRecords", J.o("userId", J.l(user, "id"), "subject", q.str("subject"),
                "loginPhoto", photo, "loginAt", Store.now()));
        return J.l(rec, "id");
    }

    /** Signs out of the open class record; answers the minutes studied as text. */
    private Object classLogout(Req q) {
        JsonObject user = q.user();
        String photo = q.need("photoUrl", "请上传签退照片");
        for (JsonObject rec : s.where("classRecords", "userId", J.l(user, "id"))) {
            if (J.has(rec, "logoutAt")) continue;
            rec.addProperty("logoutPhoto", photo);
            rec.addProperty("logoutAt", Store.now());
            long minutes = (Store.now() - J.l(rec, "loginAt", 0)) / 60000;
            return "签退成功，本次学习" + minutes + "分钟";
        }
        throw ApiException.bad("您还没有签到");
    }

    private Object saveScore(Req q) {
        JsonObject user = q.user();
        String part = q.need("part", "缺少科目");
        long score = q.needLong("score", "缺少成绩");
        if (score < 0 || score > 100) throw ApiException.bad("成绩不正确");
        s.add("scores", J.o("uid", J.l(user, "id"), "part", part, "score", score, "costTime", q.str("costTime"),
                "districtCode", q.str("districtCode"), "createdAt", Store.now()));
        return true;
    }

    /** Keeps the answer log: records "id;answer;kemu;chapterid;isTrue" separated by "|". */
    private Object questionLog(Req q) {
        long uid = q.uid();
        String data = q.need("data", "缺少答题记录");
        int n = 0;
        for (String rec : data.split("\\|")) {
            String[] f = rec.trim().split(";");
            if (f.length < 5) continue;
            s.add("questionLogs", J.o("uid", uid, "questionId", f[0], "answer", f[1], "kemu", f[2], "chapterId", f[3],
                    "isTrue", f[4], "createdAt", Store.now()));
            n++;
        }
        return n;
    }

    private List<JsonObject> scores(Long uid, String part) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sc : s.t("scores")) {
            if ((uid == null || uid == J.l(sc, "uid", 0)) && part.equals(J.s(sc, "part"))) out.add(sc);
        }
        return out;
    }

    private Object best(Req q) {
        Long best = null;
        for (JsonObject sc : scores(q.uid(), q.need("part", "缺少科目"))) best = Math.max(best == null ? 0 : best, J.l(sc, "score", 0));
        return best;
    }

    /** RankScoreBean {list: [{score, costTime, createdAt}]}, newest first, pageNum from 0. */
    private Object scoreList(Req q) {
        List<JsonObject> list = scores(q.uid(), q.need("part", "缺少科目"));
        list.sort((a, b) -> Long.compare(J.l(b, "createdAt", 0), J.l(a, "createdAt", 0)));
        JsonObject page = J.page(list, q.pageNumber(), q.pageSize());
        page.add("list", page.get("content"));
        return page;
    }

    /**
     * ScorePKBean: the month's best score of each user, nation-wide (NATION) or of the district
     * (CITY): {list: [{uid, nickName, logo, sex, score, costTime, rank}], myRank, myScore}.
     */
    private Object leader(Req q) {
        JsonObject me = q.userOrNull();
        String part = q.need("part", "缺少科目");
        boolean city = "CITY".equals(q.str("type"));
        String district = q.str("districtCode");
        long monthStart = HomeHandlers.startOfToday() - 30 * DAY;
        List<JsonObject> best = new ArrayList<>();
        for (JsonObject sc : scores(null, part)) {
            if (J.l(sc, "createdAt", 0) < monthStart || (city && !String.valueOf(district).equals(J.s(sc, "districtCode")))) continue;
            JsonObject prev = null;
            for (JsonObject b : best) if (J.l(b, "uid", 0) == J.l(sc, "uid", 0)) prev = b;
            if (prev != null && (J.l(prev, "score", 0) > J.l(sc, "score", 0)
                    || (J.l(prev, "score", 0) == J.l(sc, "score", 0) && J.s(prev, "costTime").compareTo(J.s(sc, "costTime")) <= 0))) continue;
            if (prev != null) best.remove(prev);
            best.add(sc);
        }
        best.sort(Comparator.comparingLong((JsonObject o) -> -J.l(o, "score", 0)).thenComparing(o -> J.s(o, "costTime")));
        JsonArray list = new JsonArray();
        Integer myRank = null, myScore = null;
        for (int i = 0; i < best.size(); i++) {
            JsonObject sc = best.get(i);
            JsonObject u = s.find("users", "id", J.l(sc, "uid"));
            list.add(J.o("uid", J.l(sc, "uid"), "nickName", u == null ? null : J.s(u, "nickName"), "logo", u == null ? null : J.s(u, "logo"),
                    "sex", u == null ? null : J.s(u, "sex"), "score", J.l(sc, "score"), "costTime", J.s(sc, "costTime"), "rank", i + 1));
            if (me != null && J.l(me, "id", 0) == J.l(sc, "uid", 0)) {
                myRank = i + 1;
                myScore = (int) J.l(sc, "score", 0);
            }
        }
        return J.o("list", list, "myRank", myRank, "myScore", myScore);
    }

    /** CollectionArticleBean: articles the user saved, pageNum from 0. */
    private Object collectedArticles(Req q) {
        long uid = q.uid();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.where("articleCollects", "userId", uid)) {
            JsonObject a = s.find("articles", "id", J.l(c, "articleId"));
            if (a != null) list.add(J.pick(a, "id", "title", "picture", "url", "click", "commentCount", "createdAt"));
        }
        return J.page(list, q.pageNumber(), q.pageSize());
    }
}
