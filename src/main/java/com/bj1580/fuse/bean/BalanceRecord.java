/*
 * Read-only balance entry: the amount is kept as text rather than a number, next to a type
 * description and a long createdAt.
 */
package com.bj1580.fuse.bean;

/**
 * 余额变动记录
 */
public class BalanceRecord {

    /**变动金额, 支出带负号*/
    private String money;
    /**变动类型描述*/
    private String typeDescription;
    private long createdAt;

    public String getMoney() {
        return money;
    }

    public String getTypeDescription() {
        return typeDescription;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
