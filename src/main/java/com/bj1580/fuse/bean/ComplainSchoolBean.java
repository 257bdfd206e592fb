/*
 * Pairs a school's id with its name. schoolId is a boxed Long, so getSchoolId returns null when
 * unset rather than 0.
 */
package com.bj1580.fuse.bean;

import java.io.Serializable;

public class ComplainSchoolBean implements Serializable {
    private Long schoolId;
    private String schoolName;

    public String getSchoolName() {
        return schoolName;
    }

    public  Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
