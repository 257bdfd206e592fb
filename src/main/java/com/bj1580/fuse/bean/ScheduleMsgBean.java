/*
 * Read-only learning progress: two int counts that read 0 when never set.
 */
package com.bj1580.fuse.bean;

/**
 * 学车进度统计
 */
public class ScheduleMsgBean {

    /**已约课程数*/
    private int courseCount;
    /**已完成学时*/
    private int costHourCount;

    public int getCourseCount() {
        return courseCount;
    }

    public int getCostHourCount() {
        return costHourCount;
    }
}
