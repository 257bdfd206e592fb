/*
 * Read-only school and class type ids as primitive longs, so an unset id reads 0, never null.
 */
package com.bj1580.fuse.bean;

/**
 * 广告链接里的驾校和班型, e.g. {"schoolId":1,"classTypeId":1001}
 */
public class SchoolTypeBean {

    private long schoolId;
    private long classTypeId;

    public long getSchoolId() {
        return schoolId;
    }

    public long getClassTypeId() {
        return classTypeId;
    }
}
