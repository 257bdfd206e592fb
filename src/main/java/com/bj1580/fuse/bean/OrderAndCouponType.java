package com.bj1580.fuse.bean;

/**
 * Coupon also uses this enum as its magicTicketType, so renaming a constant changes its name() for
 * both orders and coupons.
 */
public enum  OrderAndCouponType {
    ENROLLMENT, // 报名
    COURSE, // 教练
    VIDEO, // 视频
    WELL_CARD, //好卡（包含 金额，数量）
    INSURANCE //保险
}
