/*
 * Public-field query for a school's details, which coach and evaluation type can narrow. The
 * one-argument constructor sets only schoolId.
 */
package com.bj1580.fuse.bean.register;

public class SchoolDetailCondition {
    public Long schoolId;
    public Long coachId;
    public Integer evaluationType;

    public SchoolDetailCondition() {
    }

    public SchoolDetailCondition(Long schoolId) {
        this.schoolId = schoolId;
    }
}
