/*
 * Read-only view of one coach review, with no setters. getCreatedAt returns evaluateDate and
 * getContent returns remark.
 */
package com.bj1580.fuse.bean;

public class CoachEvaluation {
    private int starLevel;
    private String evaluateDate;
    private String remark;



    public String getCreatedAt() {
        return evaluateDate;
    }


    public String getContent() {
        return remark;
    }

    public int getStarLevel() {
        return starLevel;
    }




}
