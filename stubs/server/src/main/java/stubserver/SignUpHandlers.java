// Stand-in for the app's JSON server, which can't be had here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Schools, class types, coaches, evaluations, training sites, enrollment orders and order payment. */
final class SignUpHandlers {
    private final Store s;

    SignUpHandlers(Store s) {
        this.s = s;
    }

    void register(Router r) {
        r.on("/res/school/getSchoolDetail", q -> schoolView(s, s.get("schools", q.lng("schoolId"), "驾校不存在")));
        r.on("/res/school/list", this::chooseSchoolList);
        r.on("/res/school/search", this::chooseSchoolSearch);
        r.on("/res/school/getSchoolCoachList", this::coachList);
        r.on("/res/school/getSchoolCoachDetail", q -> coachView(s, s.get("coaches", q.lng("coachId"), "教练不存在")));
        r.on("/res/school/getEvaluationList", this::evaluations);
        r.on("/oa/orderComment/coachCommentCount", q -> counts(evaluationsOf(null, q.needLong("coachId", "缺少教练"), null)));
        r.on("/res/school/getSchoolTrainingSateList", this::siteList);
        r.on("/res/school/getSchoolBlackList", this::blackList);
        r.on("/oa/evaluation/saveSchool", this::saveSchoolEvaluation);
        r.on("/oa/enrollment/saveOrder", this::saveEnrollment);
        r.on("/oa/enrollment/detail", q -> Orders.view(Orders.mine(s, q.uid(), q.lng("orderId"), "ENROLLMENT")));
        r.on("/oa/enrollment/orderList", q -> views(Orders.list(s, q.uid(), "ENROLLMENT", q.str("status"))));
        r.on("/oa/enrollment/cancel", q -> cancel(q, "ENROLLMENT"));
        r.on("/oa/order/payType", this::payTypes);
        r.on("/oa/order/pay", this::pay);
        r.open("/pay/notify", this::payNotify);
        r.on("/oa/order/refund", this::refund);
    }

    static JsonArray views(List<JsonObject> orders) {
        JsonArray a = new JsonArray();
        for (JsonObject o : orders) a.add(Orders.view(o));
        return a;
    }

    private Object cancel(Req q, String type) {
        Orders.cancel(s, Orders.mine(s, q.uid(), q.lng("orderId"), type), "用户取消订单");
        return null;
    }

    /** SchoolDetailBean: the school row plus star (whole number, rounded average), evaluCount and schoolScore from its evaluations. */
    static JsonObject schoolView(Store s, JsonObject school) {
        JsonObject v = school.deepCopy();
        List<JsonObject> evs = s.where("evaluations", "schoolId", J.l(school, "id"));
        if (!evs.isEmpty()) v.addProperty("star", average(evs));
        v.addProperty("star", Math.round(J.d(v, "star", 0)));
        v.addProperty("evaluCount", evs.size());
        v.addProperty("schoolScore", J.l(v, "star", 0));
        return v;
    }

    static double average(List<JsonObject> evs) {
        double sum = 0;
        for (JsonObject e : evs) sum += J.d(e, "starLevel", 0);
        return Math.round(sum / evs.size() * 10) / 10.0;
    }

    /** SchoolCoach: the coach row plus school and site names, star and order count. */
    static JsonObject coachView(Store s, JsonObject coach) {
        JsonObject v = coach.deepCopy();
        JsonObject school = s.find("schools", "id", J.l(coach, "schoolId"));
        JsonObject site = s.find("sites", "id", J.l(coach, "siteId"));
        v.addProperty("schoolName", school == null ? null : J.s(school, "name"));
        v.addProperty("trainingSiteName", site == null ? null : J.s(site, "name"));
        List<JsonObject> evs = s.where("evaluations", "coachId", J.l(coach, "id"));
        if (!evs.isEmpty()) v.addProperty("star", average(evs));
        v.addProperty("coachStar", J.d(v, "star", 0));
        v.addProperty("orderCount", s.where("orders", "coachId", J.l(coach, "id")).size());
        v.addProperty("serveCount", J.l(v, "orderCount", 0));
        return v;
    }

    /** ChooseSchoolBean: a page of {id, name} of the district, pageNum from 0. */
    private Object chooseSchoolList(Req q) {
        Long district = q.lng("districtCode");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject school : s.t("schools")) {
            if (district == null || district == J.l(school, "districtCode", 0)) list.add(J.pick(school, "id", "name"));
        }
        return J.page(list, q.pageNumber(), q.pageSize());
    }

    private Object chooseSchoolSearch(Req q) {
        Long district = q.lng("districtCode");
        String name = q.need("fullName", "请输入驾校名称");
        JsonArray out = new JsonArray();
        for (JsonObject school : s.t("schools")) {
            if ((district == null || district == J.l(school, "districtCode", 0)) && J.s(school, "name").contains(name)) {
                out.add(J.pick(school, "id", "name"));
            }
        }
        return out;
    }

    private Object coachList(Req q) {
        long schoolId = J.l(q.cond(), "schoolId", J.l(q.body, "schoolId", 0));
        s.get("schools", schoolId, "驾校不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.where("coaches", "schoolId", schoolId)) list.add(coachView(s, c));
        list.sort((a, b) -> Double.compare(J.d(b, "star", 0), J.d(a, "star", 0)));
        return J.page(list, q.pageNumber(), q.pageSize());
    }

    /** Evaluations of a school and/or coach; type 1 bad (1-2 stars), 2 middle (3), 3 good (4-5). */
    private List<JsonObject> evaluationsOf(Long schoolId, Long coachId, Long type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : s.t("evaluations")) {
            if (schoolId != null && !schoolId.equals(J.l(e, "schoolId"))) continue;
            if (coachId != null && !coachId.equals(J.l(e, "coachId"))) continue;
            if (type != null && type != grade(e)) continue;
            out.add(e);
        }
        out.sort((a, b) -> J.s(b, "evaluateDate").compareTo(J.s(a, "evaluateDate")));
        return out;
    }

    private static long grade(JsonObject e) {
        long star = J.l(e, "starLevel", 0);
        return star <= 2 ? 1 : star == 3 ? 2 : 3;
    }

    private static JsonObject counts(List<JsonObject> evs) {
        int[] n = new int[4];
        for (JsonObject e : evs) n[(int) grade(e)]++;
        double score = evs.isEmpty() ? 0 : average(evs);
        return J.o("evaluCount", evs.size(), "popularCount", n[3], "medPopularCount", n[2], "lowPopularCount", n[1],
                "coachScore", score, "schoolScore", Math.round(score));
    }

    /**
     * Evaluation (school pages) and CoachEvaluationContent (coach page) in one shape: the counts,
     * schoolScore (whole number) and coachScore, and page {content [{starLevel, remark, evaluateDate}]}.
     */
    private Object evaluations(Req q) {
        JsonObject c = q.cond();
        Long schoolId = J.l(c, "schoolId"), coachId = J.l(c, "coachId");
        List<JsonObject> all = evaluationsOf(schoolId, coachId, null);
        JsonObject out = counts(all);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : evaluationsOf(schoolId, coachId, J.l(c, "evaluationType"))) {
            rows.add(J.pick(e, "id", "starLevel", "remark", "evaluateDate"));
        }
        out.add("page", J.page(rows, q.pageNumber(), q.pageSize()));
        return out;
    }

    static JsonObject siteView(Store s, JsonObject site) {
        JsonObject v = site.deepCopy();
        JsonObject school = s.find("schools", "id", J.l(site, "schoolId"));
        v.addProperty("schoolName", school == null ? null : J.s(school, "name"));
        return v;
    }

    private Object siteList(Req q) {
        long schoolId = J.l(q.cond(), "schoolId", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject site : s.where("sites", "schoolId", schoolId)) list.add(siteView(s, site));
        return J.page(list, q.pageNumber(), q.pageSize());
    }

    /** BlackContent {data: [BlackBean {platform, level, title, time}]}: one page of the school's rows. */
    private Object blackList(Req q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : s.where("blacklist", "schoolId", J.l(q.cond(), "schoolId", 0))) list.add(J.pick(b, "platform", "level", "title", "time"));
        JsonObject page = J.page(list, q.pageNumber(), q.pageSize());
        page.add("data", page.get("content"));
        return page;
    }

    private Object saveSchoolEvaluation(Req q) {
        long uid = q.uid();
        JsonObject school = s.get("schools", q.lng("schoolId"), "驾校不存在");
        String remark = q.need("remark", "请先填写评价内容");
        long star = J.l(q.body, "starLevel", 0);
        if (star < 1 || star > 5) throw ApiException.bad("请选择评价星级");
        s.add("evaluations", J.o("schoolId", J.l(school, "id"), "coachId", null, "userId", uid, "starLevel", star,
                "remark", remark, "evaluateDate", Orders.time(Store.now()).substring(0, 10)));
        return new JsonArray();
    }

    /**
     * RegisterOrderDetail of a new enrollment; one open enrollment per user. bankId names a bank
     * card of the user; bank name and card number typed in without one bind a new card.
     */
    private Object saveEnrollment(Req q) {
        long uid = q.uid();
        String name = q.need("name", "姓名不能为空");
        String cardCode = q.need("cardCode", "身份证号不能为空");
        if (!cardCode.matches("\\d{17}[\\dXx]")) throw ApiException.bad("身份证号不正确");
        String phone = q.need("phone", "电话不能为空");
        CoreHandlers.checkPhone(phone);
        JsonObject school = s.get("schools", q.lng("schoolId"), "驾校不存在");
        JsonObject type = null;
        for (JsonElement t : school.getAsJsonArray("classTypes")) {
            if (J.s(t.getAsJsonObject(), "id").equals(q.str("classTypeId"))) type = t.getAsJsonObject();
        }
        if (type == null) throw ApiException.bad("班型不存在");
        String signature = q.need("protocolUrl", "请先签署学车协议");
        if (!Orders.list(s, uid, "ENROLLMENT", "DOING").isEmpty()) throw ApiException.bad("您已有进行中的报名订单");
        byte[] sign;
        try {
            sign = Base64.getMimeDecoder().decode(signature.replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            throw ApiException.bad("签名格式不正确");
        }
        Long bankId = q.lng("bankId");
        String bankName = q.str("bankName"), bankCode = q.str("bankCode");
        if (bankId != null) {
            JsonObject card = s.get("bankCards", bankId, "银行卡不存在");
            if (J.l(card, "userId", 0) != uid) throw ApiException.bad("银行卡不存在");
            bankName = J.s(card, "bankName");
            bankCode = J.s(card, "bankCode");
        } else if (bankName != null && bankCode != null) {
            JsonObject card = AccountHandlers.saveCard(s, q.user(), bankName, bankCode, name);
            bankId = J.l(card, "id");
            bankCode = J.s(card, "bankCode");
        }
        String signName = "signature-" + s.id() + ".png";
        s.files.put(signName, sign);
        double theory = J.d(type, "onePrice", 0) + J.d(type, "fourPrice", 0);
        double car = J.d(type, "twoPrice", 0) + J.d(type, "threePrice", 0);
        double other = J.d(type, "outher1", 0) + J.d(type, "outher2", 0) + J.d(type, "outher3", 0) + J.d(type, "outher4", 0);
        JsonObject fields = J.o("name", name, "cardCode", cardCode.toUpperCase(), "phone", phone, "cardType", q.str("cardType"),
                "schoolId", J.l(school, "id"), "schoolName", J.s(school, "name"), "classTypeId", J.l(type, "id"),
                "classTypeName", J.s(type, "name"), "drivingpermitted", J.s(type, "drivingPermitted"),
                "drivingPermitted", J.s(type, "drivingPermitted"), "theoryPrice", theory, "carPrice", car, "outherPrice", other,
                "bankId", bankId, "bankName", bankName, "bankCode", bankCode,
                "signatureUrl", s.baseUrl + "/files/" + signName, "protocolUrl", s.baseUrl + "/files/enrollment-protocol.pdf");
        JsonObject order = Orders.create(s, uid, "ENROLLMENT", J.d(type, "price", 0), q.lng("tickets"), fields);
        s.notice(uid, "COURSE_ORDER", "报名订单已提交", "您已报名" + J.s(school, "name") + J.s(type, "name"), "ENROLLMENT", J.l(order, "id"));
        return Orders.view(order);
    }

    private JsonObject orderByNum(Req q) {
        JsonObject o = s.find("orders", "orderNum", q.need("orderNum", "缺少订单号"));
        if (o == null) throw ApiException.bad("订单不存在");
        return Orders.mine(s, q.uid(), J.l(o, "id"), null);
    }

    /** PayTypeBean list: balance, lesson points (lessons only), Alipay, WeChat, and pay-at-school (enrollment only). */
    private Object payTypes(Req q) {
        JsonObject user = q.user();
        JsonObject o = orderByNum(q);
        double due = J.d(o, "orderActMoney", 0);
        double balance = J.d(user, "balance", 0), points = J.d(user, "carPoint", 0);
        String type = J.s(o, "type");
        JsonArray out = new JsonArray();
        out.add(J.o("payType", "YE", "payTypeDescription", "余额", "balance", balance, "carPoint", points,
                "enable", balance >= due ? "YES" : "NO"));
        if ("COURSE".equals(type)) {
            out.add(J.o("payType", "YCD", "payTypeDescription", "约车点", "balance", balance, "carPoint", points,
                    "enable", points >= due ? "YES" : "NO"));
        }
        out.add(J.o("payType", "ZFB", "payTypeDescription", "支付宝", "balance", balance, "carPoint", points, "enable", "YES"));
        out.add(J.o("payType", "WX", "payTypeDescription", "微信", "balance", balance, "carPoint", points, "enable", "YES"));
        if ("ENROLLMENT".equals(type)) {
            out.add(J.o("payType", "OTHER", "payTypeDescription", "到驾校支付", "balance", balance, "carPoint", points, "enable", "YES"));
        }
        return out;
    }

    /**
     * Pays an order. Balance and lesson points are moved for real. ZFB and WX answer a parameter
     * string of their form and leave the order unpaid until the provider's notice (/pay/notify)
     * says it was paid. OTHER (pay at the school) leaves the order unpaid.
     */
    private Object pay(Req q) {
        JsonObject user = q.user();
        JsonObject o = Orders.mine(s, J.l(user, "id"), q.lng("orderId"), null);
        String payType = q.need("payType", "请选择支付方式");
        if (!"UNPAID".equals(J.s(o, "orderOrderStatus"))) throw ApiException.bad("订单当前不能支付");
        double due = J.d(o, "orderActMoney", 0);
        String what = "支付订单" + J.s(o, "orderNum");
        String answer = payParams(s, payType, J.s(o, "orderNum"), due, what);
        if ("YE".equals(payType)) AccountHandlers.moveBalance(s, user, -due, "PAY", what);
        else if ("YCD".equals(payType)) AccountHandlers.moveCarPoint(s, user, -due, what);
        if ("OTHER".equals(payType)) {
            Orders.log(o, "选择到驾校支付");
            return answer;
        }
        if ("ZFB".equals(payType) || "WX".equals(payType)) {
            o.addProperty("pendingPayType", payType);
            return answer;
        }
        paid(user, o, payType, what, due);
        return answer;
    }

    private void paid(JsonObject user, JsonObject o, String payType, String what, double due) {
        Orders.markPaid(s, o, payType);
        s.notice(J.l(user, "id"), "COURSE_ORDER", "订单支付成功", what + "，金额" + String.format("%.2f", due) + "元",
                J.s(o, "type"), J.l(o, "id"));
    }

    /** The payment provider's notice that a trade (an order or a recharge) was paid. */
    private Object payNotify(Req q) {
        String tradeNo = q.need("out_trade_no", "缺少交易号");
        JsonObject recharge = s.find("recharges", "tradeNo", tradeNo);
        if (recharge != null) {
            if (!J.b(recharge, "paid")) {
                recharge.addProperty("paid", true);
                AccountHandlers.moveBalance(s, s.find("users", "id", J.l(recharge, "userId")), J.d(recharge, "fee", 0), "RECHARGE", "充值");
            }
            return null;
        }
        JsonObject o = s.find("orders", "orderNum", tradeNo);
        if (o == null) throw ApiException.bad("交易不存在");
        if ("UNPAID".equals(J.s(o, "orderOrderStatus"))) {
            paid(s.find("users", "id", J.l(o, "userId")), o, J.s(o, "pendingPayType"), "支付订单" + tradeNo, J.d(o, "orderActMoney", 0));
        }
        return null;
    }

    /** The string /oa/order/pay and /fin/finance/recharge answer for each pay type. */
    static String payParams(Store s, String payType, String tradeNo, double amount, String subject) {
        // The ZFB and WX answers carry fixed "stub" app ids and use this random hex value as their
        // sign, rather than the RSA2 or WeChat Pay signatures over the parameters, made with
        // merchant keys, that Alipay and WeChat Pay check. A real payment SDK would therefore
        // reject these strings.
        String nonce = Long.toHexString(s.random.nextLong());
        switch (payType) {
            case "ZFB":
                return "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                        + J.o("out_trade_no", tradeNo, "total_amount", String.format("%.2f", amount), "subject", subject)
                        + "&notify_url=" + s.baseUrl + "/pay/notify&sign_type=RSA2&sign=" + nonce;
            case "WX":
                return J.o("appid", "stub", "partnerid", "stub", "prepayid", "wx" + tradeNo, "package", "Sign=WXPay",
                        "noncestr", nonce, "timestamp", String.valueOf(Store.now() / 1000), "sign", nonce).toString();
            case "YE":
            case "YCD":
            case "OTHER":
                return "SUCCESS";
            default:
                throw ApiException.bad("不支持的支付方式");
        }
    }

    private Object refund(Req q) {
        JsonObject o = Orders.mine(s, q.uid(), q.lng("orderId"), null);
        String reason = q.need("refundReason", "请输入退款原因");
        if (reason.length() > 360) throw ApiException.bad("退款原因不能超过360字");
        Orders.refund(s, o, reason);
        return null;
    }
}
