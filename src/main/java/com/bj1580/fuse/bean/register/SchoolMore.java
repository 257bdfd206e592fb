/*
 * Pairs a school id with a primitive show flag that starts false.
 */
package com.bj1580.fuse.bean.register;

public class SchoolMore {
    private boolean isShow;

    private Long schoolId;

    public boolean isShow() {
        return isShow;
    }

    /**
     * The setter is named setShow while the field is isShow, matching the isShow() getter pair.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }
}
