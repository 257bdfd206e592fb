/*
 * Holds one withdrawal record: the amount as a string, the payout method, the audit reason, the
 * status and the update time. Every field except status has a setter, so within this class status
 * can only be read. BalanceCashStuatus attaches a display label to each review stage.
 */
package com.bj1580.fuse.bean;

import com.synedex.paymodule.PayType;

/**
 * 提现记录子Bean
 */
public class BalanceCashBean {
    /**
     * 审核不通过原因
     */
    private String auditReason;
    /**
     * 支付类型
     */
    private PayType payType;
    /**
     * 提现金额
     */
    private String price;
    /**
     * 状态
     */
    private BalanceCashStuatus status;
    /**
     * 提现时间
     */
    private long updatedAt;

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * No setter exists for status, so shown code never changes it once the object is filled.
     */
    public BalanceCashStuatus getStatus() {
        return status;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Review stages, each carrying its label in the public description field.
     */
    public static enum BalanceCashStuatus {
        APPLIED("审核中"), AUDIT_PASS("审核通过"), AUDIT_UNPASS("审核失败"), PAIED("提现成功");
        public String description;

        BalanceCashStuatus(String description) {
            this.description = description;
        }
    }
}
