/*
 * One page of balance records plus an int record-type value, paged through the Pageable parent.
 */
package com.bj1580.fuse.bean;

import java.util.List;

/**
 * 账户记录数据实体类
 */
public class BalanceRecordContent extends Pageable{
    /**
     * Bean集合
     */
    private List<BalanceRecord> content;

    /**
     * 记录类型详情
     */
    private int balanceRecordDataType;

    public List<BalanceRecord> getContent() {
        return content;
    }

    public int getBalanceRecordDataType() {
        return balanceRecordDataType;
    }

    public void setBalanceRecordDataType(int balanceRecordDataType) {
        this.balanceRecordDataType = balanceRecordDataType;
    }

    /**
     * A page shorter than pageSize counts as the last one: with pageSize 20, 15 records give true
     * and 20 records give false.
     */
    @Override
    public Boolean isLast() {
        return content.size() <pageSize;
    }
}
