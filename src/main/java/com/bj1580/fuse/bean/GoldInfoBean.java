/*
 * Read-only gold count and check-in flag. With no setters, they default to 0 and false.
 */
package com.bj1580.fuse.bean;

public class GoldInfoBean {

    private int goldNum; //圈币
    private boolean checkinFlag;//false:未签到， true:已签到

    public int getGoldNum() {
        return goldNum;
    }

    public boolean isCheckinFlag() {
        return checkinFlag;
    }
}
