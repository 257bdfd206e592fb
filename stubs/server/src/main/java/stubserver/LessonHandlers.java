// Stand-in for the app's JSON server, which can't be had here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Practice lessons: sites, coach choice, free slots (one per subject, made for the next 7 days at start),
 * bookings as COURSE orders, schedule, comments, training periods and complaints, terminal QR codes.
 */
final class LessonHandlers {
    private static final String[] TIMES = {"08:00-10:00", "10:00-12:00", "14:00-16:00", "16:00-18:00"};
    private static final int SEATS = 2;
    private final Store s;

    LessonHandlers(Store s) {
        this.s = s;
        long today = HomeHandlers.startOfToday();
        for (JsonObject coach : s.t("coaches")) {
            for (int day = 1; day <= 7; day++) {
                for (String time : TIMES) {
                    // a slot per subject the coach teaches: the booking names the slot alone
                    for (JsonElement part : coach.getAsJsonArray("parts")) {
                        JsonArray parts = new JsonArray();
                        parts.add(part);
                        s.add("slots", J.o("coachId", J.l(coach, "id"), "siteId", J.l(coach, "siteId"),
                                "schoolId", J.l(coach, "schoolId"), "parts", parts, "courseDate", today + day * 86400000L,
                                "courseTime", time, "money", J.d(coach, "price", 0), "seats", SEATS, "bookedBy", new JsonArray()));
                    }
                }
            }
        }
    }

    void register(Router r) {
        r.on("/res/school/getCourseSiteLs", q -> courseSites(q.user(), part(q.str("type"))));
        r.on("/oa/course/requestReservation", q -> courseSites(q.user(), part(q.str("part"))));
        r.on("/crm/coach/selectionCoach", this::selectionCoach);
        r.on("/crm/coach/searchCoach", this::searchCoach);
        r.on("/crm/coach/myCourseCoachs", this::myCourseCoaches);
        r.on("/oa/course/courseDate", this::courseDates);
        r.on("/oa/course/courseList", this::courseList);
        r.on("/oa/course/save", this::book);
        r.on("/oa/course/detail", q -> detail(Orders.mine(s, q.uid(), q.lng("orderId"), "COURSE")));
        r.on("/oa/course/list", this::orderList);
        r.on("/oa/course/cancel", this::cancel);
        r.on("/oa/course/studentConfirm", this::confirm);
        r.on("/oa/course/getUnCommentOrderCount", q -> unCommented(q.uid()).size());
        r.on("/oa/orderComment/save", this::comment);
        r.on("/oa/course/courseCount", this::courseCount);
        r.on("/oa/course/scheduleList", this::scheduleList);
        r.on("/studentPeriod/all", this::periodCounts);
        r.on("/studentPeriod/periodList", this::periodList);
        r.on("/oa/period/schoolAndCoach", this::schoolAndCoach);
        r.on("/complaint", this::complaint);
        r.on("/sys/qrcode/getScanResult", q -> scan(q, false));
        r.on("/sys/qrcode/qrLogin", q -> scan(q, true));
    }

    /** "PART_TWO", "TWO" -> "TWO". */
    static String part(String v) {
        return v == null ? null : v.replace("PART_", "");
    }

    private static String partName(String part) {
        return "ONE".equals(part) ? "科目一" : "TWO".equals(part) ? "科目二" : "THREE".equals(part) ? "科目三" : "科目四";
    }

    private static boolean teaches(JsonObject row, String part) {
        if (part == null) return true;
        for (JsonElement p : row.getAsJsonArray("parts")) if (part.equals(p.getAsString())) return true;
        return false;
    }

    private JsonArray courseSites(JsonObject user, String part) {
        if (J.l(user, "schoolId") == null) throw ApiException.bad("请先绑定驾校");
        JsonArray out = new JsonArray();
        for (JsonObject site : s.where("sites", "schoolId", J.l(user, "schoolId"))) {
            if (teaches(site, part)) out.add(SignUpHandlers.siteView(s, site));
        }
        return out;
    }

    private List<JsonObject> coaches(Long siteId, String part, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.t("coaches")) {
            if (siteId != null && !siteId.equals(J.l(c, "siteId"))) continue;
            if (!teaches(c, part) || (name != null && !J.s(c, "baseInfoName").contains(name))) continue;
            out.add(SignUpHandlers.coachView(s, c));
        }
        return out;
    }

    /** ChooseCoachData: sortType 1 by price, any other by star; descFlag 1 reverses. */
    private Object selectionCoach(Req q) {
        JsonObject c = q.cond();
        List<JsonObject> list = coaches(J.l(c, "siteId"), part(J.s(c, "type")), null);
        Comparator<JsonObject> order = J.l(c, "sortType", 2) == 1
                ? Comparator.comparingDouble(o -> J.d(o, "price", 0))
                : Comparator.comparingDouble(o -> J.d(o, "star", 0));
        order = order.thenComparingLong(o -> J.l(o, "id", 0));
        if (J.l(c, "descFlag", 0) == 1) order = order.reversed();
        list.sort(order);
        return J.page(list, q.pageNumber(), q.pageSize());
    }

    private Object searchCoach(Req q) {
        return J.arr(coaches(q.lng("siteId"), part(q.str("type")), q.need("name", "请输入教练姓名")));
    }

    /** Coaches the user booked lessons of the part with. */
    private Object myCourseCoaches(Req q) {
        long uid = q.uid();
        String part = part(q.str("part"));
        JsonArray out = new JsonArray();
        List<Long> seen = new ArrayList<>();
        for (JsonObject o : Orders.list(s, uid, "COURSE", null)) {
            Long coachId = J.l(o, "coachId");
            if ((part == null || part.equals(J.s(o, "part"))) && !seen.contains(coachId)) {
                seen.add(coachId);
                out.add(SignUpHandlers.coachView(s, s.get("coaches", coachId, "教练不存在")));
            }
        }
        return out;
    }

    private Object courseDates(Req q) {
        List<Long> dates = new ArrayList<>();
        for (JsonObject slot : s.t("slots")) {
            long d = J.l(slot, "courseDate", 0);
            if (d > Store.now() && !dates.contains(d)) dates.add(d);
        }
        dates.sort(null);
        return dates;
    }

    /** Start of the (local) day of the time. */
    private static long dayOf(long millis) {
        return millis - Math.floorMod(millis - HomeHandlers.startOfToday(), 86400000L);
    }

    /** courseDate as "yyyy-MM-dd" (what the date screen sends) or as a time in milliseconds. */
    private static Long courseDate(Req q) {
        String v = q.str("courseDate");
        if (v == null || !v.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) return q.lng("courseDate");
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(v).getTime();
        } catch (ParseException e) {
            throw ApiException.bad("参数courseDate格式不正确");
        }
    }

    /** AppointDateBean list: id, courseTime, money, surplusCount, flag (BUGHT = mine, REPET = I have another lesson then), description. */
    private Object courseList(Req q) {
        long uid = q.uid();
        Long coachId = q.lng("coachId"), siteId = q.lng("siteId"), date = courseDate(q);
        String part = part(q.str("part"));
        JsonArray out = new JsonArray();
        for (JsonObject slot : s.t("slots")) {
            if (coachId != null && !coachId.equals(J.l(slot, "coachId"))) continue;
            if (siteId != null && !siteId.equals(J.l(slot, "siteId"))) continue;
            if (date != null && dayOf(date) != dayOf(J.l(slot, "courseDate", 0))) continue;
            if (!teaches(slot, part)) continue;
            String flag = null, description = null;
            if (booked(slot, uid)) {
                flag = "BUGHT";
                description = "您已预约该时段";
            } else {
                JsonObject other = clash(uid, slot);
                if (other != null) {
                    flag = "REPET";
                    description = "您在该时段已预约" + J.s(other, "coachName") + "教练的课程";
                }
            }
            out.add(J.o("id", J.l(slot, "id"), "courseDate", J.l(slot, "courseDate"), "courseTime", J.s(slot, "courseTime"),
                    "money", J.d(slot, "money", 0), "surplusCount", free(slot), "flag", flag, "description", description));
        }
        return out;
    }

    private static int free(JsonObject slot) {
        return (int) (J.l(slot, "seats", 0) - slot.getAsJsonArray("bookedBy").size());
    }

    private static boolean booked(JsonObject slot, long uid) {
        for (JsonElement e : slot.getAsJsonArray("bookedBy")) if (e.getAsLong() == uid) return true;
        return false;
    }

    /** An open booking of the user at the same date and time on another slot. */
    private JsonObject clash(long uid, JsonObject slot) {
        for (JsonObject o : Orders.list(s, uid, "COURSE", "DOING")) {
            if (J.l(o, "courseDate", 0) == J.l(slot, "courseDate", 0) && J.s(o, "courseTime").equals(J.s(slot, "courseTime"))
                    && J.l(o, "courseId", 0) != J.l(slot, "id", 0)) {
                return o;
            }
        }
        return null;
    }

    /** Frees the seat a COURSE order held. */
    static void releaseSlot(Store s, JsonObject order) {
        if (!"COURSE".equals(J.s(order, "type"))) return;
        JsonObject slot = s.find("slots", "id", J.l(order, "courseId"));
        if (slot == null) return;
        JsonArray kept = new JsonArray();
        for (JsonElement e : slot.getAsJsonArray("bookedBy")) if (e.getAsLong() != J.l(order, "userId", 0)) kept.add(e);
        slot.add("bookedBy", kept);
    }

    /** Books a seat of the slot: a COURSE order (AppointDetailBean, courseDate as yyyy-MM-dd). */
    private Object book(Req q) {
        JsonObject user = q.user();
        long uid = J.l(user, "id");
        JsonObject slot = s.get("slots", q.lng("courseId"), "课程不存在");
        if (J.l(slot, "courseDate", 0) < Store.now()) throw ApiException.bad("该时段已过期");
        if (booked(slot, uid)) throw ApiException.bad("您已预约该时段");
        if (clash(uid, slot) != null) throw ApiException.bad("您在该时段已有预约");
        if (free(slot) <= 0) throw ApiException.bad("该时段已约满");
        JsonObject coach = s.get("coaches", J.l(slot, "coachId"), "教练不存在");
        JsonObject site = s.find("sites", "id", J.l(slot, "siteId"));
        JsonObject school = s.find("schools", "id", J.l(slot, "schoolId"));
        String part = slot.getAsJsonArray("parts").get(0).getAsString();
        JsonObject fields = J.o("courseId", J.l(slot, "id"), "coachId", J.l(coach, "id"), "coachName", J.s(coach, "baseInfoName"),
                "siteId", J.l(slot, "siteId"), "trainningSiteName", site == null ? null : J.s(site, "name"),
                "schoolId", J.l(slot, "schoolId"), "schoolName", school == null ? null : J.s(school, "name"),
                "part", part, "partName", partName(part), "courseDate", J.l(slot, "courseDate"),
                "courseTime", J.s(slot, "courseTime"), "drivingPermitted", J.s(user, "drivingPermitted"),
                "classTypeName", partName(part) + "练车", "licenceNum", J.s(coach, "carMsg"), "serialNum", "SN" + s.id());
        slot.getAsJsonArray("bookedBy").add(uid);
        JsonObject order = Orders.create(s, uid, "COURSE", J.d(slot, "money", 0), q.lng("ticketId"), fields);
        JsonObject v = Orders.view(order);
        v.addProperty("courseDate", Orders.time(J.l(order, "courseDate", 0)).substring(0, 10));
        return v;
    }

    /** OrderDetailBean with the buttons its state allows. */
    private JsonObject detail(JsonObject o) {
        JsonObject v = Orders.view(o);
        List<String> buttons = new ArrayList<>();
        String st = J.s(o, "orderOrderStatus");
        if ("UNPAID".equals(st)) {
            buttons.add("NOW_PAY");
            buttons.add("CANCEL_ORDER");
        } else if ("PAID".equals(st) && J.l(o, "courseDate", 0) > Store.now()) {
            // the screen shows two buttons at most: before the lesson, cancel it or contact the coach;
            // once its day has come, "not satisfied" (refund) or confirm it done
            buttons.add("CANCEL_BOOK");
            buttons.add("CANTACT_COACH");
        } else if ("PAID".equals(st)) {
            buttons.add("APPLY_REFUND");
            buttons.add("STUDENT_CONFIRM");
        } else if ("DONE".equals(st)) {
            buttons.add(J.has(o, "comment") ? "CANTACT_COACH" : "NOW_COMMENT");
        }
        v.add("buttons", J.el(buttons));
        return v;
    }

    /** CardOrderListBean: pageNum from 0, status DOING / DONE / LAPSE. */
    private Object orderList(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : Orders.list(s, q.uid(), "COURSE", q.str("status"))) {
            JsonObject v = Orders.view(o);
            List<String> buttons = new ArrayList<>();
            String st = J.s(o, "orderOrderStatus");
            if ("UNPAID".equals(st)) {
                buttons.add("GO_PAY");
                buttons.add("CANCEL_ORDER");
            } else if ("PAID".equals(st)) {
                buttons.add("CANTACT_COACH");
                buttons.add("STUDENT_CONFIRM");
            } else if ("DONE".equals(st) && !J.has(o, "comment")) {
                buttons.add("GO_COMMENT");
            }
            v.add("buttons", J.el(buttons));
            rows.add(v);
        }
        return J.page(rows, q.pageNumber(), q.pageSize());
    }

    private Object cancel(Req q) {
        JsonObject o = Orders.mine(s, q.uid(), q.lng("orderId"), "COURSE");
        if ("PAID".equals(J.s(o, "orderOrderStatus")) && J.l(o, "courseDate", 0) <= Store.now()) {
            throw ApiException.bad("课程已开始，不能取消预约");
        }
        Orders.cancel(s, o, "用户取消预约");
        return null;
    }

    private Object confirm(Req q) {
        JsonObject o = Orders.mine(s, q.uid(), q.lng("orderId"), "COURSE");
        if (!"PAID".equals(J.s(o, "orderOrderStatus"))) throw ApiException.bad("只有已支付的预约可以确认");
        o.addProperty("orderOrderStatus", "DONE");
        Orders.log(o, "学员确认练车完成");
        return "练车确认成功";
    }

    private List<JsonObject> unCommented(long uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Orders.list(s, uid, "COURSE", "DONE")) if (!J.has(o, "comment")) out.add(o);
        return out;
    }

    /** Comments a finished lesson (or a paid order of another kind); it also counts as an evaluation of coach and school. */
    private Object comment(Req q) {
        long uid = q.uid();
        JsonObject o = Orders.mine(s, uid, q.lng("orderId"), null);
        String content = q.need("content", "请先填写评价内容");
        long star = J.l(q.body, "starLevel", 0);
        if (star < 1 || star > 5) throw ApiException.bad("请选择评价星级");
        String st = J.s(o, "orderOrderStatus");
        if (!"DONE".equals(st) && !("PAID".equals(st) && !"COURSE".equals(J.s(o, "type")))) throw ApiException.bad("订单完成后才能评价");
        if (J.has(o, "comment")) throw ApiException.bad("该订单已评价");
        o.add("comment", J.o("starLevel", star, "content", content, "createdAt", Store.now()));
        s.add("evaluations", J.o("schoolId", J.l(o, "schoolId"), "coachId", J.l(o, "coachId"), "userId", uid,
                "starLevel", star, "remark", content, "evaluateDate", Orders.time(Store.now()).substring(0, 10)));
        return new JsonArray();
    }

    private List<JsonObject> lessons(long uid, String part) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Orders.list(s, uid, "COURSE", null)) {
            String st = J.s(o, "orderOrderStatus");
            if ((part == null || part.equals(J.s(o, "part"))) && ("PAID".equals(st) || "DONE".equals(st))) out.add(o);
        }
        return out;
    }

    /** ScheduleMsgBean {courseCount: lessons booked, costHourCount: hours of finished lessons}. */
    private Object courseCount(Req q) {
        List<JsonObject> list = lessons(q.uid(), part(q.str("part")));
        int done = 0;
        for (JsonObject o : list) if ("DONE".equals(J.s(o, "orderOrderStatus"))) done += 2;
        return J.o("courseCount", list.size(), "costHourCount", done);
    }

    /** ScheduleBean: page (pageNum from 0) of ScheduleItemBean {id, trainningSiteName, coachName, part, courseDate, courseTime}. */
    private Object scheduleList(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : lessons(q.uid(), part(q.str("part")))) {
            rows.add(J.pick(o, "id", "trainningSiteName", "coachName", "part", "courseDate", "courseTime"));
        }
        return J.page(rows, q.pageNumber(), q.pageSize());
    }

    private List<JsonObject> periods(JsonObject user) {
        if (!J.b(user, "auth")) throw ApiException.bad("请先绑定驾校");
        return s.where("periods", "studentId", J.l(user, "studentId"));
    }

    /** PeriodCountBean per subject, minutes: duration needed, studyTime trained, validTime approved. */
    private Object periodCounts(Req q) {
        List<JsonObject> periods = periods(q.user());
        String[] parts = {"ONE", "TWO", "THREE", "FOUR"};
        int[] need = {720, 960, 1440, 600};
        JsonArray out = new JsonArray();
        for (int i = 0; i < 4; i++) {
            int study = 0, valid = 0;
            long check = 0;
            for (JsonObject p : periods) {
                if (!String.valueOf(i + 1).equals(J.s(p, "subject"))) continue;
                study += J.l(p, "duration", 0);
                valid += J.l(p, "hgTime", 0);
                check = Math.max(check, J.l(p, "endtime", 0));
            }
            out.add(J.o("id", i + 1, "part", parts[i], "period", 60, "duration", need[i], "studyTime", study,
                    "validTime", valid, "studyNeedTime", Math.max(0, need[i] - study), "validNeedTime", 0, "checkTime", check));
        }
        return out;
    }

    /** PeriodLogContent: page from 1, total = number of pages. */
    private Object periodList(Req q) {
        String subject = q.need("subject", "缺少科目");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : periods(q.user())) {
            if (!subject.equals(J.s(p, "subject"))) continue;
            JsonObject v = p.deepCopy();
            JsonObject coach = s.find("coaches", "id", J.l(p, "coachId"));
            v.addProperty("coachName", coach == null ? null : J.s(coach, "baseInfoName"));
            v.addProperty("coanum", coach == null ? null : J.s(coach, "coanum"));
            rows.add(v);
        }
        rows.sort((a, b) -> Long.compare(J.l(b, "starttime", 0), J.l(a, "starttime", 0)));
        int page = Math.max(1, (int) J.l(q.body, "page", 1));
        JsonObject p = J.page(rows, page - 1, 10);
        return J.o("total", Math.max(1, J.l(p, "totalPage", 1)), "page", page, "size", 10, "list", p.get("content"));
    }

    private JsonObject myPeriod(Req q, String id) {
        JsonObject user = q.user();
        for (JsonObject p : periods(user)) if (J.s(p, "periodId").equals(id)) return p;
        throw ApiException.bad("学时记录不存在");
    }

    /** SchoolAndCoach of a training period. */
    private Object schoolAndCoach(Req q) {
        JsonObject p = myPeriod(q, q.need("periodId", "缺少学时编号"));
        JsonObject coach = s.get("coaches", J.l(p, "coachId"), "教练不存在");
        JsonObject school = s.get("schools", J.l(coach, "schoolId"), "驾校不存在");
        return J.o("busiscope", "C1,C2", "coachDriverType", J.s(coach, "driverType"), "coachIdcard", J.s(coach, "idcard"),
                "coachName", J.s(coach, "baseInfoName"), "coachUrl", J.s(coach, "photoUrl"), "level", J.l(coach, "level", 1),
                "licnum", J.s(coach, "licnum"), "schoolName", J.s(school, "name"), "schoolUrl", school.getAsJsonArray("picture").get(0),
                "coanum", J.s(coach, "coanum"), "inscode", J.s(p, "inscode"));
    }

    /** Evaluation (complaintType 1) or complaint (0) of the coach (type 1) or school (type 2) of a period; a complaint may come without one. */
    private Object complaint(Req q) {
        long uid = q.uid();
        boolean evaluate = J.l(q.body, "complaintType", 0) == 1;
        String pid = evaluate ? q.need("pid", "缺少学时编号") : q.str("pid");
        JsonObject p = pid == null ? null : myPeriod(q, pid);
        String content = q.str("content");
        if (!evaluate && content == null) throw ApiException.bad("投诉内容不能为空");
        long star = J.l(q.body, "starLevel", 0);
        if (evaluate && (star < 1 || star > 5)) throw ApiException.bad("请选择评价星级");
        boolean aboutCoach = J.l(q.body, "type", 1) == 1;
        s.add("complaints", J.o("userId", uid, "periodId", p == null ? null : J.s(p, "periodId"), "type", aboutCoach ? 1 : 2,
                "objenum", q.str("objenum"), "content", content, "lables", q.body.get("lables"), "starLevel", star,
                "complaintType", evaluate ? 1 : 0, "createdAt", Store.now()));
        if (evaluate) {
            JsonObject coach = s.get("coaches", J.l(p, "coachId"), "教练不存在");
            p.addProperty("evaluation", true);
            p.addProperty("rated", star);
            s.add("evaluations", J.o("schoolId", J.l(coach, "schoolId"), "coachId", aboutCoach ? J.l(coach, "id") : null,
                    "userId", uid, "starLevel", star, "remark", content == null ? "" : content,
                    "evaluateDate", Orders.time(Store.now()).substring(0, 10)));
            return "评价成功";
        }
        if (p != null) p.addProperty("complaint", true);
        return "投诉已提交，我们会尽快处理";
    }

    /** ScanCodeBean of a training terminal code; qrLogin also starts a training record. */
    private Object scan(Req q, boolean login) {
        JsonObject user = q.user();
        String code = q.str("validCode"), key = q.str("key");
        JsonObject terminal = code != null ? s.find("terminals", "validCode", code) : s.find("terminals", "key", key);
        if (terminal == null || (code == null && !J.s(terminal, "param").equals(q.str("param")))) {
            return J.o("isSuccess", false, "success", false, "msg", "请输入正确验证码");
        }
        if (!J.b(user, "auth")) return J.o("isSuccess", false, "success", false, "msg", "请先绑定驾校");
        if (!login) return J.o("isSuccess", true, "success", true, "msg", J.s(terminal, "name"));
        s.add("trainingLogins", J.o("userId", J.l(user, "id"), "terminal", J.s(terminal, "key"), "createdAt", Store.now()));
        return J.o("isSuccess", true, "success", true, "msg", "已在" + J.s(terminal, "name") + "开始练车");
    }
}
