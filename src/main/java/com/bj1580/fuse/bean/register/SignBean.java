/*
 * Serializable result that holds a boxed flag, a gold amount and a message, all null until set.
 * The getters return the boxed values as stored.
 */
package com.bj1580.fuse.bean.register;

import java.io.Serializable;

public class SignBean implements Serializable {
    private Boolean flag;

    private Integer gold;

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getGold() {
        return gold;
    }

    public void setGold(Integer gold) {
        this.gold = gold;
    }

    /**
     * Returns the Boolean as stored, so a caller that uses it directly in a condition must first
     * check it for null.
     */
    public Boolean getFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }
}
