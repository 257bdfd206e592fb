/*
 * Read-only 无忧卡 detail: id, name, price, validity, images, an HTML body and the disclaimer page
 * address, plus a display form of the price.
 */
package com.bj1580.fuse.bean;

import java.io.Serializable;

/**
 * 无忧卡详情
 */
public class WellCardInfoBean implements Serializable {

    private Long id;
    private String name;
    private Double price;
    /**有效期(天)*/
    private String validTime;
    private String images;
    /**详情 html*/
    private String content;
    /**免责声明页面地址*/
    private String exceptions;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }

    // 整数价格不显示小数部分
    public String getPriceStr() {
        // price % 1 is 0 only for whole numbers, so 99.0 prints through %.0f as "99", while 99.5
        // keeps its fraction as "99.5".
        if (price % 1 == 0) {
            return String.format("%.0f", price);
        } else {
            return String.valueOf(price);
        }
    }

    public String getValidTime() {
        return validTime;
    }

    public String getImages() {
        return images;
    }

    public String getContent() {
        return content;
    }

    public String getExceptions() {
        return exceptions;
    }
}
