/*
 * Adds ten fixed departure-time slots, time1 through time10, to a map point, each as a raw string
 * behind its own getter. There is no list form or count, so a reader must check all ten getters.
 * Nothing here splits or validates the strings, and a slot that is never set stays null.
 */
package com.bj1580.fuse.bean;

/**
 * 班车和站点共有的发车时间段 time1 - time10, 每段 "出发时间,到达时间" 或单个时间
 */
public class BaseBusBean extends BaseMapMarkerBean {

    private String time1;
    private String time2;
    private String time3;
    private String time4;
    private String time5;
    private String time6;
    private String time7;
    private String time8;
    private String time9;
    private String time10;

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

    public String getTime3() {
        return time3;
    }

    public String getTime4() {
        return time4;
    }

    public String getTime5() {
        return time5;
    }

    public String getTime6() {
        return time6;
    }

    public String getTime7() {
        return time7;
    }

    public String getTime8() {
        return time8;
    }

    public String getTime9() {
        return time9;
    }

    public String getTime10() {
        return time10;
    }
}
