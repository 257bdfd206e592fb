/*
 * List-row form of a video order: title, picture and validity on top of BaseOrderDetail, without
 * the section count.
 */
package com.bj1580.fuse.bean;

/**
 * 视频订单列表项
 */
public class VideoOrderListBean extends BaseOrderDetail {

    private String title;
    private String pictureUrl;
    /**有效期(天)*/
    private Integer validity;

    public String getTitle() {
        return title;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public Integer getValidity() {
        return validity;
    }
}
