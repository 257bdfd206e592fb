/*
 * Read-only card order row: the common order fields come from BaseOrderDetail, plus the product
 * name, an image string and the validity period text.
 */
package com.bj1580.fuse.bean;

/**
 * 无忧卡订单列表项
 */
public class InsuranceOrderContentBean extends BaseOrderDetail {

    private String insuranceProductName;
    private String images;
    /**有效期*/
    private String validTime;

    public String getInsuranceProductName() {
        return insuranceProductName;
    }

    public String getImages() {
        return images;
    }

    public String getValidTime() {
        return validTime;
    }
}
