/*
 * Serves as the base for order-detail views. It holds an order's amounts, payment type, ids,
 * status values and operation log, and adds display helpers on top. The amount getters turn a null
 * amount into 0, and their Str variants format it with two decimals, so callers always get a
 * number or a string even when a value is missing. getLogStr joins the log list into one
 * newline-separated block. The nested enums pair each order, business or button state with a
 * display label in their public destription field.
 */
package com.bj1580.fuse.bean;

import com.synedex.paymodule.PayType;

import java.util.List;

/**
 * 用于订单详情界面的父类
 */
public class BaseOrderDetail {

    /**
     * 订单价格
     */
    private Double orderMoney;
    /**
     * 实付价格
     */
    private Double orderActMoney;
    /**
     * 魔法值抵扣价格
     */
    private Double orderMagicValue;
    /**
     * 支付类型
     */
    private PayType orderPayType;
    /**
     * 支付类型描述
     */
    private String orderPayTypeDescription;
    /**
     * 订单Id
     */
    private Long orderId;
    /**
     * 是否有手续费
     */
    private YNEnum orderFeeFlag;
    /**
     * 订单编号
     */
    private String orderNum;
    /**
     * 支付状态描述
     */
    private String orderOrderStatusDescription;
    /**
     * Enum form of the payment status; the description string above is a separate field and is not
     * derived from this value.
     */
    private OrderStatus orderOrderStatus;
    /**
     * 业务状态
     */
    private BusinessStatus businessStatus;
    /**
     * 操作记录
     */
    private List<String> logs;

    /**
     * A missing amount comes back as 0.0 instead of null, so callers can unbox it without a null
     * check.
     */
    public Double getOrderMoney() {
        return orderMoney == null ? 0 : orderMoney;
    }

    /**
     * 整数价格不保留小数点
     *
     * @param price 价格
     * @return 价格字符串
     */
    public String getPrice(Double price) {
        // A zero remainder means a whole number, so 12.0 becomes "12" through %.0f. Otherwise
        // String.valueOf keeps the double's own digits, so 12.5 stays "12.5" and is not padded to
        // two places.
        if (price % 1.0 == 0) {
            return String.format("%.0f", price);
        } else {
            return String.valueOf(price);
        }
    }
    /**
     * 获取订单价格信息字符串
     *
     * @return 格式化后的字符串
     */
    public String getOrderMoneyStr() {
        // Always two decimals: a null amount gives "0.00" and 12.5 gives "12.50". String.format
        // uses the default locale, so the decimal separator follows the device setting; the other
        // Str getters below follow the same rule.
        return String.format("%.2f", orderMoney == null ? 0 : orderMoney);
    }


    /**
     * 实付价格
     */
    public Double getOrderActMoney() {
        return orderActMoney == null ? 0 : orderActMoney;
    }

    /**
     * 获取实付金额
     */
    public String getOrderActMoneyStr() {
        return String.format("%.2f", orderActMoney == null ? 0 : orderActMoney);
    }

    /**
     * 获取订单多少魔法值
     */
    public Double getOrderMagicValue() {
        return orderMagicValue == null ? 0 : orderMagicValue;
    }

    /**
     * 获取魔法值字符串
     */
    public String getOrderMagicValueStr() {
        return String.format("%.2f", orderMagicValue == null ? 0 : orderMagicValue);
    }

    /**
     * 获取支付类型
     *
     * @return 支付类型枚举
     */
    public PayType getOrderPayType() {
        return orderPayType;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public YNEnum getOrderFeeFlag() {
        return orderFeeFlag;
    }

    /**
     * 获取订单中的订单编号
     */
    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * 获取支付状态描述
     */
    public String getOrderOrderStatusDescription() {
        return orderOrderStatusDescription;
    }

    /**
     * 获取支付状态
     */
    public OrderStatus getOrderOrderStatus() {
        return orderOrderStatus;
    }

    /**
     * 业务状态
     */
    public BusinessStatus getBusinessStatus() {
        return businessStatus;
    }

    public List<String> getLogs() {
        return logs;
    }

    public void setLogs(List<String> logs) {
        this.logs = logs;
    }

    public String getOrderPayTypeDescription() {
        return orderPayTypeDescription;
    }

    /**
     * Null or empty logs give an empty string. Otherwise entries are joined in list order with
     * "\n" between them and none after the last, so ["paid", "done"] becomes "paid\ndone".
     */
    public String getLogStr() {
        if (logs == null || logs.isEmpty()) return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < logs.size(); i++) {
            stringBuilder.append(logs.get(i));
            // The inner check alone already keeps a single entry free of a newline, since i < size
            // - 1 never holds when size is 1.
            if (logs.size() > 1) {
                if (i < logs.size() - 1) {
                    stringBuilder.append("\n");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 订单状态
     */
    public enum OrderStatus {
        /**
         * Payment states; each constant keeps its display label in the public destription field.
         */
        UNPAID("未支付"), PAID("已支付"), CANCEL("已取消"), DONE("已完成"), REFUND("已退款");
        public String destription;

        OrderStatus(String destription) {
            this.destription = destription;
            name();
        }
    }

    /**
     * 业务状态
     */
    public enum BusinessStatus {
        /**
         * Business states for the pickup, archive and completion steps plus valid and invalid,
         * each with its label in destription.
         */
        UNHANDLED("待处理"),
        REGISTER("取件登记"),
        UNCONSIGN("待取件"),
        CONSIGN("已取件"),
        ARCHIVE("已入档"),
        DONE("已完成"),
        /**
         * 已生效
         */
        VALID("已生效"),
        /**
         * 未生效
         */
        INVALID("未生效");
        public String destription;

        BusinessStatus(String destription) {
            this.destription = destription;
        }
    }

    /**
     * 支付按钮状况
     */
    public enum CarDetailBtnStatus {
        /**
         * Action buttons an order detail can show, each with a label; getDestription returns the
         * same value as the public field.
         */
        GO_PAY("去支付"), GO_COMMENT("去评论"), NOW_PAY("立即支付"), NOW_COMMENT("立即评论"), CANCEL_ORDER("取消订单"), CANCEL_BOOK("取消预约"), STUDENT_CONFIRM("练车确认"), CANTACT_COACH("联系教练"), APPLY_REFUND("申请退款");
        public String destription;

        CarDetailBtnStatus(String destription) {
            this.destription = destription;
        }

        public String getDestription() {
            return destription;
        }
    }
}
