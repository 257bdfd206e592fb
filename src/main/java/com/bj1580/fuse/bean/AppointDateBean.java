/*
 * One bookable practice slot as received, plus a local selection flag. The slot's money is a
 * primitive double, and its surplusCount and selected default to 0 and false when never set.
 */
package com.bj1580.fuse.bean;

/**
 * 可预约的练车时段
 */
public class AppointDateBean {

    private Long id;
    /**时间段, e.g. 08:00-10:00*/
    private String courseTime;
    private double money;
    /**剩余名额*/
    private int surplusCount;
    /**BUGHT 已约过, REPET 同一时段约了别的课*/
    private String flag;
    private String description;
    /**本地选中状态*/
    private boolean selected;

    public Long getId() {
        return id;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public double getMoney() {
        return money;
    }

    public int getSurplusCount() {
        return surplusCount;
    }

    public String getFlag() {
        return flag;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * This is the only setter, so every other field stays read-only from outside.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
