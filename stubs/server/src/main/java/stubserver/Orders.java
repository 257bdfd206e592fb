// Stand-in for the app's JSON server, which can't be had here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Orders of every kind in one table "orders": type ENROLLMENT, COURSE, VIDEO or INSURANCE, with the
 * BaseOrderDetail fields of the app (orderNum, orderMoney, orderMagicValue, orderActMoney,
 * orderPayType, orderOrderStatus UNPAID/PAID/CANCEL/DONE/REFUND, businessStatus, logs).
 */
final class Orders {
    /** Seconds an unpaid order stays payable (OrderDetailBean.enableCancelTime). */
    static final int PAY_WINDOW = 15 * 60;

    private Orders() {
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    static void log(JsonObject order, String text) {
        order.getAsJsonArray("logs").add(time(Store.now()) + " " + text);
    }

    /** New order; a coupon of the user (ticketId) of the same type lowers the price and is used up. */
    static JsonObject create(Store s, long uid, String type, double money, Long ticketId, JsonObject fields) {
        double magic = 0;
        if (ticketId != null) {
            JsonObject ticket = s.get("coupons", ticketId, "优惠券不存在");
            String couponType = "INSURANCE".equals(type) ? "WELL_CARD" : type;
            if (J.l(ticket, "userId", 0) != uid || !"ENABLE".equals(AccountHandlers.ticketStatus(ticket))
                    || !couponType.equals(J.s(ticket, "magicTicketType"))) {
                throw ApiException.bad("该优惠券不可用");
            }
            ticket.addProperty("magicTicketStatus", "USED");
            magic = Math.min(money, J.d(ticket, "value", 0));
        }
        long now = Store.now();
        JsonObject o = fields.deepCopy();
        long id = s.id();
        o.addProperty("id", id);
        o.addProperty("orderId", id);
        o.addProperty("userId", uid);
        o.addProperty("type", type);
        o.addProperty("orderNum", type.substring(0, 2) + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + id);
        o.addProperty("orderMoney", money);
        o.addProperty("orderMagicValue", magic);
        o.addProperty("orderActMoney", Math.round((money - magic) * 100) / 100.0);
        o.addProperty("ticketId", ticketId);
        o.addProperty("orderCreatedAt", now);
        o.add("logs", new JsonArray());
        o.addProperty("orderOrderStatus", "UNPAID");
        log(o, "订单已创建");
        if (J.d(o, "orderActMoney", 0) <= 0) markPaid(s, o, "OTHER");
        return s.add("orders", o);
    }

    /** An order of the user, with an unpaid one past its window turned into CANCEL. */
    static JsonObject mine(Store s, long uid, Long orderId, String type) {
        JsonObject o = s.find("orders", "id", orderId);
        if (o == null || J.l(o, "userId", 0) != uid || (type != null && !type.equals(J.s(o, "type")))) {
            throw ApiException.bad("订单不存在");
        }
        expire(s, o);
        return o;
    }

    static List<JsonObject> list(Store s, long uid, String type, String filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.t("orders")) {
            if (J.l(o, "userId", 0) != uid || !type.equals(J.s(o, "type"))) continue;
            expire(s, o);
            if (filter == null || filter.equals(group(o))) out.add(o);
        }
        out.sort((a, b) -> Long.compare(J.l(b, "orderCreatedAt", 0), J.l(a, "orderCreatedAt", 0)));
        return out;
    }

    /** The list tab an order belongs to: DOING, DONE or LAPSE; a paid video or card order is done. */
    static String group(JsonObject o) {
        String st = J.s(o, "orderOrderStatus");
        if ("CANCEL".equals(st) || "REFUND".equals(st)) return "LAPSE";
        boolean bought = "PAID".equals(st) && ("VIDEO".equals(J.s(o, "type")) || "INSURANCE".equals(J.s(o, "type")));
        return "DONE".equals(st) || bought ? "DONE" : "DOING";
    }

    static void expire(Store s, JsonObject o) {
        if ("UNPAID".equals(J.s(o, "orderOrderStatus"))
                && J.l(o, "orderCreatedAt", 0) + PAY_WINDOW * 1000L < Store.now()) {
            cancel(s, o, "订单超时未支付，已自动取消");
        }
    }

    /** BaseOrderDetail view of an order: its fields plus descriptions, fee flag and server time. */
    static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        String st = J.s(o, "orderOrderStatus");
        v.addProperty("orderOrderStatusDescription", "UNPAID".equals(st) ? "未支付" : "PAID".equals(st) ? "已支付"
                : "CANCEL".equals(st) ? "已取消" : "DONE".equals(st) ? "已完成" : "已退款");
        String pay = J.s(o, "orderPayType");
        v.addProperty("orderPayTypeDescription", pay == null ? null : payName(pay));
        v.addProperty("orderFeeFlag", J.d(o, "orderActMoney", 0) > 0 ? "YES" : "NO");
        v.addProperty("systemTime", Store.now());
        v.addProperty("enableCancelTime", PAY_WINDOW);
        return v;
    }

    static String payName(String payType) {
        switch (payType) {
            case "YE": return "余额";
            case "YCD": return "约车点";
            case "ZFB": return "支付宝";
            case "WX": return "微信";
            case "YHK": return "银行卡";
            default: return "其他";
        }
    }

    static void markPaid(Store s, JsonObject o, String payType) {
        o.addProperty("orderOrderStatus", "PAID");
        o.addProperty("orderPayType", payType);
        o.addProperty("orderPayTime", Store.now());
        String type = J.s(o, "type");
        o.addProperty("businessStatus", "INSURANCE".equals(type) ? "VALID" : "ENROLLMENT".equals(type) ? "UNHANDLED" : null);
        log(o, "支付成功");
    }

    /** Cancels an unpaid order (or a paid one, refunding it); its coupon and lesson slot come back. */
    static void cancel(Store s, JsonObject o, String why) {
        String st = J.s(o, "orderOrderStatus");
        if ("PAID".equals(st)) giveBack(s, o);
        else if (!"UNPAID".equals(st)) throw ApiException.bad("当前订单状态不能取消");
        JsonObject ticket = s.find("coupons", "id", J.l(o, "ticketId"));
        if (ticket != null && "UNPAID".equals(st)) ticket.addProperty("magicTicketStatus", "ENABLE");
        o.addProperty("orderOrderStatus", "CANCEL");
        o.addProperty("orderCancelTime", Store.now());
        log(o, why);
        LessonHandlers.releaseSlot(s, o);
    }

    static void refund(Store s, JsonObject o, String reason) {
        if (!"PAID".equals(J.s(o, "orderOrderStatus"))) throw ApiException.bad("只有已支付的订单可以申请退款");
        giveBack(s, o);
        o.addProperty("orderOrderStatus", "REFUND");
        o.addProperty("refundReason", reason);
        if ("INSURANCE".equals(J.s(o, "type"))) o.addProperty("businessStatus", "INVALID");
        log(o, "退款成功：" + reason);
        LessonHandlers.releaseSlot(s, o);
    }

    /** Money paid from balance or lesson points goes back there; other pay types go back outside. */
    private static void giveBack(Store s, JsonObject o) {
        JsonObject user = s.find("users", "id", J.l(o, "userId"));
        double paid = J.d(o, "orderActMoney", 0);
        String pay = J.s(o, "orderPayType");
        if ("YE".equals(pay)) AccountHandlers.moveBalance(s, user, paid, "REFUND", "订单退款");
        if ("YCD".equals(pay)) AccountHandlers.moveCarPoint(s, user, paid, "订单退款");
        s.notice(J.l(user, "id"), "COURSE_ORDER", "订单已退款", "订单" + J.s(o, "orderNum") + "已退款" + String.format("%.2f", paid) + "元",
                J.s(o, "type"), J.l(o, "id"));
    }
}
