/*
 * Holds one stage's course data: numeric totals next to display strings, a remaining-hours value
 * and a training count. Every accessor is a plain pass-through with no conversion, so each numeric
 * value and its display text are kept in step only by whoever sets them.
 */
package com.bj1580.fuse.bean;

import java.io.Serializable;

public class LearnCarCourseItemBean implements Serializable {
    private String part;//阶段
    private int duration;//总课时
    private int validTime;//总时间
    /**
     * The remaining-hours value is stored as text while the total is an int. Comparing them
     * requires parsing this string first.
     */
    private String surplusDuration;//剩余课时
    /**
     * Neither display string is derived from duration or validTime here. A caller that changes a
     * number should also set the matching text.
     */
    private String durationTrans;//总课时display
    private String validTimeTrans;//总时间display
    private int trainDuration;//开始训练次数

    public int getTrainDuration() {
        return trainDuration;
    }

    public void setTrainDuration(int trainDuration) {
        this.trainDuration = trainDuration;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getValidTime() {
        return validTime;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public String getSurplusDuration() {
        return surplusDuration;
    }

    public void setSurplusDuration(String surplusDuration) {
        this.surplusDuration = surplusDuration;
    }

    public String getDurationTrans() {
        return durationTrans;
    }

    public void setDurationTrans(String durationTrans) {
        this.durationTrans = durationTrans;
    }

    public String getValidTimeTrans() {
        return validTimeTrans;
    }

    public void setValidTimeTrans(String validTimeTrans) {
        this.validTimeTrans = validTimeTrans;
    }
}
