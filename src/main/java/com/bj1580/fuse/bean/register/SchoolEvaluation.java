/*
 * A single evaluation entry with a remark, a star level and a date string.
 */
package com.bj1580.fuse.bean.register;

public class SchoolEvaluation {

    private String remark;

    private Integer starLevel;

    private String evaluateDate;

    public String getRemark() {
        return remark;
    }

    /**
     * Returns a primitive int, so a missing star level is unboxed as 0 instead of throwing.
     */
    public int getStarLevel() {
        return starLevel == null ? 0 : starLevel;
    }

    public String getEvaluateDate() {
        return evaluateDate;
    }
}
