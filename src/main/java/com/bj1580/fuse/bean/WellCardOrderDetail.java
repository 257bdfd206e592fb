/*
 * Read-only 无忧卡 order detail that extends BaseOrderDetail with the insured product name, images,
 * validity, the holder's name and phone, card code, school name, the drivingPermitted value,
 * policy number and a remark. Every added field is a String, and each has a getter and no setter,
 * so nothing in this class changes them after the object is built.
 */
package com.bj1580.fuse.bean;

import java.io.Serializable;

/**
 * 无忧卡订单详情
 */
public class WellCardOrderDetail extends BaseOrderDetail implements Serializable {

    private String insuranceProductName;
    private String images;
    /**有效期(天)*/
    private String validTime;
    private String userName;
    private String phone;
    private String cardCode;
    private String schoolName;
    private String drivingPermitted;
    /**保单号*/
    private String policyNo;
    /**备注*/
    private String common;

    public String getInsuranceProductName() {
        return insuranceProductName;
    }

    public String getImages() {
        return images;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getDrivingPermitted() {
        return drivingPermitted;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getCommon() {
        return common;
    }
}
