// Stand-in for the app's JSON server, which can't be had here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Money, lesson points, gold, bank cards, coupons, notices, feedback and the worry-free card (insurance) orders. */
final class AccountHandlers {
    private final Store s;

    AccountHandlers(Store s) {
        this.s = s;
    }

    void register(Router r) {
        r.on("/act/balance/list", q -> J.page(newest(s.where("balanceRecords", "userId", q.uid())), q.pageNumber(), q.pageSize()));
        // BalanceCashBean list: the page's rows only
        r.on("/act/balance/WithdrawList", q -> J.page(newest(s.where("withdrawals", "userId", q.uid())), q.pageNumber(), q.pageSize()).get("content"));
        r.on("/fin/finance/withdraw", this::withdraw);
        r.on("/fin/finance/recharge", this::recharge);
        r.on("/act/bankCard/getBankCard", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.where("bankCards", "userId", q.uid())) out.add(cardView(c));
            return out;
        });
        r.on("/act/bankCard/getOneBankCard", q -> q.lng("id") == null ? null : cardView(myCard(q)));
        r.on("/act/bankCard/saveBankCard", this::saveCard);
        r.on("/act/bankCard/deleteBankCard", q -> {
            s.t("bankCards").remove(myCard(q));
            return null;
        });
        r.on("/act/gold/list", q -> J.page(newest(s.where("goldRecords", "uid", q.uid())), q.pageNumber(), q.pageSize()));
        r.on("/act/gold/store", q -> J.o("sucess", true, "loginURL", s.baseUrl + "/pages/GOLD_STORE?uid=" + q.uid()));
        r.on("/act/appoint/list", q -> J.page(newest(s.where("carPointRecords", "uid", q.uid())), q.pageNumber(), q.pageSize()));
        r.on("/act/appoint/carPoint", q -> J.d(q.user(), "carPoint", 0));
        r.on("/oa/ticket/myTickets", this::myTickets);
        r.on("/oa/ticket/orderTickets", this::orderTickets);
        r.on("/oa/ticket/add", this::addTicket);
        r.on("/oa/notification/unReadCount", q -> unreadCounts(s, q.uid()));
        r.on("/oa/notification/getNotificationLs", this::notices);
        r.on("/oa/notification/read", this::read);
        r.on("/oa/opinion/save", this::opinion);
        r.on("/oa/card/list", q -> J.arr(s.t("wellCards")));
        r.on("/oa/card/detail", q -> s.get("wellCards", q.lng("id"), "无忧卡不存在"));
        r.on("/oa/policy/saveOrder", this::savePolicy);
        r.on("/oa/policy/detail", q -> Orders.view(Orders.mine(s, q.uid(), q.lng("orderId"), "INSURANCE")));
        r.on("/oa/policy/list", q -> J.page(views(Orders.list(s, q.uid(), "INSURANCE", q.str("status"))), q.pageNumber(), q.pageSize()));
        r.on("/oa/policy/cancel", q -> {
            Orders.cancel(s, Orders.mine(s, q.uid(), q.lng("orderId"), "INSURANCE"), "用户取消订单");
            return null;
        });
        r.on("/oa/policy/applyClaims", this::applyClaims);
    }

    static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort((a, b) -> Long.compare(J.l(b, "createdAt", 0), J.l(a, "createdAt", 0)));
        return rows;
    }

    private static List<JsonObject> views(List<JsonObject> orders) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) out.add(Orders.view(o));
        return out;
    }

    /** Changes the balance and writes a BalanceRecord {money, typeDescription, createdAt}. */
    static void moveBalance(Store s, JsonObject user, double delta, String type, String description) {
        double balance = J.d(user, "balance", 0);
        if (balance + delta < -0.001) throw ApiException.bad("余额不足");
        user.addProperty("balance", Math.round((balance + delta) * 100) / 100.0);
        s.add("balanceRecords", J.o("userId", J.l(user, "id"), "money", delta, "type", type,
                "typeDescription", description, "createdAt", Store.now()));
    }

    /** Changes the lesson points and writes a CarPointRecord. */
    static void moveCarPoint(Store s, JsonObject user, double delta, String description) {
        double points = J.d(user, "carPoint", 0);
        if (points + delta < -0.001) throw ApiException.bad("约车点不足");
        user.addProperty("carPoint", points + delta);
        s.add("carPointRecords", J.o("uid", J.l(user, "id"), "carPoint", String.format("%+.1f", delta),
                "typeDescription", delta < 0 ? "消费" : "退回", "explanation", description, "createdAt", Store.now()));
    }

    private Object withdraw(Req q) {
        JsonObject user = q.user();
        if (!"YES".equals(J.s(user, "authentication"))) throw ApiException.bad("您还未进行实名认证，不可提现");
        Double price = q.dbl("price");
        if (price == null || price <= 0) throw ApiException.bad("提现金额需大于0元");
        String payType = q.need("payType", "请选择提现方式");
        if (!"ZFB".equals(payType) && !"YHK".equals(payType)) throw ApiException.bad("不支持的提现方式");
        String account = q.need("account", "请输入提现账号");
        if (price > J.d(user, "balance", 0)) throw ApiException.bad("提现金额不能大于可提现余额");
        moveBalance(s, user, -price, "WITHDRAW", "提现");
        s.add("withdrawals", J.o("userId", J.l(user, "id"), "price", String.format("%.2f", price), "payType", payType,
                "name", q.str("name"), "account", account, "status", "APPLIED", "auditReason", null,
                "description", "提现到" + Orders.payName(payType), "updatedAt", Store.now(), "createdAt", Store.now()));
        return null;
    }

    /** Top-up of at least 100; with no payment provider here it is credited at once. */
    private Object recharge(Req q) {
        JsonObject user = q.user();
        Double fee = q.dbl("totalFee");
        if (fee == null || fee < 100) throw ApiException.bad("充值金额需大于等于100元");
        String payType = q.need("payType", "请选择支付方式");
        if (!"ZFB".equals(payType) && !"WX".equals(payType)) throw ApiException.bad("不支持的支付方式");
        String tradeNo = "RC" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.id();
        String params = SignUpHandlers.payParams(s, payType, tradeNo, fee, "余额充值");
        // credited when the provider's notice (/pay/notify) says it was paid
        s.add("recharges", J.o("tradeNo", tradeNo, "userId", J.l(user, "id"), "fee", fee, "paid", false));
        return params;
    }

    /** BankCardBean: bankCardId = the record id (what getOneBankCard, deleteBankCard and the enrollment's bankId take), bankCode = the card number. */
    static JsonObject cardView(JsonObject card) {
        JsonObject v = card.deepCopy();
        v.addProperty("bankCardId", J.l(card, "id"));
        return v;
    }

    /** Binds a bank card {bankName, bankCode (card number), name}; one card per user, a new one replaces it. */
    private Object saveCard(Req q) {
        return cardView(saveCard(s, q.user(), q.need("bankName", "请输入开户银行"), q.need("bankCode", "请输入银行卡号"), q.str("name")));
    }

    static JsonObject saveCard(Store s, JsonObject user, String bankName, String number, String name) {
        number = number.replaceAll("\\s", "");
        if (!number.matches("\\d{12,19}")) throw ApiException.bad("银行卡号不正确");
        JsonObject card = J.o("userId", J.l(user, "id"), "bankName", bankName, "bankCode", number,
                "name", name == null ? J.s(user, "name") : name);
        s.t("bankCards").removeAll(s.where("bankCards", "userId", J.l(user, "id")));
        return s.add("bankCards", card);
    }

    private JsonObject myCard(Req q) {
        JsonObject card = s.get("bankCards", q.lng("id"), "银行卡不存在");
        if (J.l(card, "userId", 0) != q.uid()) throw ApiException.bad("银行卡不存在");
        return card;
    }

    /** Coupon state by its dates: ENABLE turns EXPIRED after expireAt, UNEXPIRED before startAt. */
    static String ticketStatus(JsonObject t) {
        String st = J.s(t, "magicTicketStatus");
        if (!"ENABLE".equals(st) && !"UNEXPIRED".equals(st)) return st;
        String today = Orders.time(Store.now()).substring(0, 10);
        if (J.s(t, "expireAt").compareTo(today) < 0) st = "EXPIRED";
        else st = J.s(t, "startAt").compareTo(today) > 0 ? "UNEXPIRED" : "ENABLE";
        t.addProperty("magicTicketStatus", st);
        return st;
    }

    static List<JsonObject> tickets(Store s, long uid, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.where("coupons", "userId", uid)) if (status.equals(ticketStatus(t))) out.add(t);
        return out;
    }

    /** isFlag YES: usable coupons (ENABLE, UNEXPIRED); NO: used, expired and disabled ones. */
    private Object myTickets(Req q) {
        boolean usable = !"NO".equals(q.str("isFlag"));
        JsonArray out = new JsonArray();
        for (JsonObject t : s.where("coupons", "userId", q.uid())) {
            String st = ticketStatus(t);
            if (usable == ("ENABLE".equals(st) || "UNEXPIRED".equals(st))) out.add(ticketView(t));
        }
        return out;
    }

    /** The app reads startAt and expireAt as timestamp strings (ms); the store keeps dates. */
    static JsonObject ticketView(JsonObject t) {
        JsonObject v = t.deepCopy();
        for (String k : new String[]{"startAt", "expireAt"}) {
            try {
                v.addProperty(k, String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(J.s(t, k)).getTime()));
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        return v;
    }

    private Object orderTickets(Req q) {
        String type = q.need("magicTicketType", "缺少订单类型");
        if ("INSURANCE".equals(type)) type = "WELL_CARD";
        JsonArray out = new JsonArray();
        for (JsonObject t : tickets(s, q.uid(), "ENABLE")) if (type.equals(J.s(t, "magicTicketType"))) out.add(ticketView(t));
        return out;
    }


    private Object addTicket(Req q) {
        long uid = q.uid();
        String code = q.need("code", "兑换码不能为空").toUpperCase();
        JsonObject c = s.find("couponCodes", "code", code);
        if (c == null) throw ApiException.bad("兑换码无效");
        for (JsonObject t : s.where("coupons", "userId", uid)) {
            if (code.equals(J.s(t, "code"))) throw ApiException.bad("该兑换码已使用");
        }
        JsonObject t = c.deepCopy();
        t.remove("validDays");
        t.addProperty("userId", uid);
        t.addProperty("startAt", Orders.time(Store.now()).substring(0, 10));
        t.addProperty("expireAt", Orders.time(Store.now() + J.l(c, "validDays", 30) * 86400000L).substring(0, 10));
        t.addProperty("magicTicketStatus", "ENABLE");
        s.add("coupons", t);
        return null;
    }

    static boolean readBy(JsonObject notice, long uid) {
        for (JsonElement e : notice.getAsJsonArray("readBy")) if (e.getAsLong() == uid) return true;
        return false;
    }

    /** Notices of the user and those for everyone (userId null). */
    static List<JsonObject> noticesOf(Store s, long uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : s.t("notices")) {
            Long to = J.l(n, "userId");
            if (to == null || to == uid) out.add(n);
        }
        return newest(out);
    }

    /** NoticeCountBean {order, notification, friend (unread chat messages), community}. */
    static JsonObject unreadCounts(Store s, long uid) {
        int order = 0, notification = 0, community = 0;
        for (JsonObject n : noticesOf(s, uid)) {
            if (readBy(n, uid)) continue;
            String type = J.s(n, "type");
            if ("COURSE_ORDER".equals(type)) order++;
            else if ("COMMUNITY".equals(type)) community++;
            else notification++;
        }
        int friend = 0;
        for (JsonObject m : s.where("chats", "receiver", uid)) if ("NO".equals(J.s(m, "readFlag"))) friend++;
        return J.o("order", order, "notification", notification, "friend", friend, "community", community);
    }

    /**
     * NotificationReceiverListBean list of condition.type: NOTIFICATION (system notices,
     * announcements and friend requests), COURSE_ORDER or COMMUNITY; readFlag "0" unread, "1" read.
     */
    private Object notices(Req q) {
        long uid = q.uid();
        String type = J.s(q.cond(), "type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : noticesOf(s, uid)) {
            if (!inTab(type, J.s(n, "type"))) continue;
            JsonObject v = n.deepCopy();
            v.remove("readBy");
            v.addProperty("readFlag", readBy(n, uid) ? "1" : "0");
            rows.add(v);
        }
        return J.page(rows, q.pageNumber(), q.pageSize()).get("content");
    }

    private static boolean inTab(String type, String t) {
        return type == null || type.equals(t)
                || ("NOTIFICATION".equals(type) && ("ANNOUNCEMENT".equals(t) || "FRIEND".equals(t)));
    }

    /** Marks a notice read, or without id all notices of the type's tab; type FRIEND marks the chat messages from that user read. */
    private Object read(Req q) {
        long uid = q.uid();
        Long id = q.lng("id");
        if (id == null) {
            for (JsonObject n : noticesOf(s, uid)) {
                if (inTab(q.str("type"), J.s(n, "type")) && !readBy(n, uid)) n.getAsJsonArray("readBy").add(uid);
            }
            return null;
        }
        if ("FRIEND".equals(q.str("type")) && s.find("notices", "id", id) == null) {
            CommunityHandlers.readChat(s, uid, id);
            return null;
        }
        JsonObject n = s.get("notices", id, "消息不存在");
        Long to = J.l(n, "userId");
        if (to != null && to != uid) throw ApiException.bad("消息不存在");
        if (!readBy(n, uid)) n.getAsJsonArray("readBy").add(uid);
        return null;
    }

    private Object opinion(Req q) {
        long uid = q.uid();
        s.add("opinions", J.o("userId", uid, "content", q.need("content", "反馈内容不能为空"), "createdAt", Store.now()));
        return true;
    }

    /** WellCardOrderDetail of a new card order (validTime in days); the licence type must be one the card covers. */
    private Object savePolicy(Req q) {
        long uid = q.uid();
        JsonObject card = s.get("wellCards", q.lng("productId"), "无忧卡不存在");
        JsonObject school = s.get("schools", q.lng("schoolId"), "请选择驾校");
        String name = q.need("name", "姓名不能为空");
        String phone = q.need("phone", "电话不能为空");
        CoreHandlers.checkPhone(phone);
        String cardCode = q.need("cardCode", "身份证号不能为空");
        if (!cardCode.matches("\\d{17}[\\dXx]")) throw ApiException.bad("身份证号不正确");
        String permitted = q.need("drivingPermitted", "请选择车型");
        if (!card.getAsJsonArray("drivingPermitted").contains(J.el(permitted))) {
            throw ApiException.bad("非常抱歉，无忧卡暂不支持您所报考车型");
        }
        JsonObject fields = J.o("productId", J.l(card, "id"), "insuranceProductName", J.s(card, "name"),
                "images", J.s(card, "images"), "validTime", J.l(card, "validTime"), "userName", name, "cardCode", cardCode.toUpperCase(),
                "phone", phone, "schoolId", J.l(school, "id"), "schoolName", J.s(school, "name"), "drivingPermitted", permitted,
                "policyNo", "PN" + s.id(), "common", J.s(card, "common"), "businessStatus", "INVALID");
        JsonObject order = Orders.create(s, uid, "INSURANCE", J.d(card, "price", 0), q.lng("magicTicketId"), fields);
        return Orders.view(order);
    }

    /** An allowance claim on a paid, valid card order; one per order and subject. */
    private Object applyClaims(Req q) {
        long uid = q.uid();
        JsonObject o = Orders.mine(s, uid, q.lng("orderId"), "INSURANCE");
        if (!"VALID".equals(J.s(o, "businessStatus"))) throw ApiException.bad("无忧卡未生效，不能申请津贴");
        String subject = q.str("subject");
        String files = q.need("filePath", "至少上传一张凭证图片");
        for (JsonObject c : s.where("claims", "orderId", J.l(o, "id"))) {
            if (String.valueOf(subject).equals(String.valueOf(J.s(c, "subject")))) throw ApiException.bad("该科目已申请过津贴");
        }
        s.add("claims", J.o("userId", uid, "orderId", J.l(o, "id"), "subject", subject, "relearning", subject == null,
                "account", q.need("account", "请输入账号"), "password", q.need("password", "请输入密码"),
                "filePath", files, "common", q.str("common"), "status", "APPLIED", "createdAt", Store.now()));
        Orders.log(o, "提交津贴申请");
        s.notice(uid, "NOTIFICATION", "津贴申请已提交", "您的津贴申请已提交，审核结果将通过消息通知您。", null, null);
        return null;
    }
}
