/*
 * Read-only 视频订单详情 data: adds title, picture, section count and validity to the fields inherited
 * from BaseOrderDetail, with getters and no setters.
 */
package com.bj1580.fuse.bean;

import java.io.Serializable;

/**
 * 视频订单详情
 */
public class VideoOrderDetailBean extends BaseOrderDetail implements Serializable {

    private String title;
    private String pictureUrl;
    /**课件数*/
    private Integer sectionCount;
    /**有效期(天)*/
    private Integer validity;

    public String getTitle() {
        return title;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public Integer getSectionCount() {
        return sectionCount;
    }

    public Integer getValidity() {
        return validity;
    }
}
