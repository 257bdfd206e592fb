/*
 * Read-only bound bank card: a boxed Integer id, which may be null, the bank's name and the card
 * number as text.
 */
package com.bj1580.fuse.bean;

/**
 * 绑定的银行卡
 */
public class BankCardBean {

    /**银行卡信息 id*/
    private Integer bankCardId;
    private String bankName;
    /**卡号*/
    private String bankCode;

    public Integer getBankCardId() {
        return bankCardId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }
}
