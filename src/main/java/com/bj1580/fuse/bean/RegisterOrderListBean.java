/*
 * Read-only enrolment order row: the shared order fields come from BaseOrderDetail, plus the
 * school name, class type name and licence type.
 */
package com.bj1580.fuse.bean;

/**
 * 报名订单列表项
 */
public class RegisterOrderListBean extends BaseOrderDetail {

    private String schoolName;
    private String classTypeName;
    /**报考车型*/
    private String drivingpermitted;

    public String getSchoolName() {
        return schoolName;
    }

    public String getClassTypeName() {
        return classTypeName;
    }

    /**
     * Spelled with a lower-case p to match its field, unlike getDrivingPermitted in the other
     * beans.
     */
    public String getDrivingpermitted() {
        return drivingpermitted;
    }
}
