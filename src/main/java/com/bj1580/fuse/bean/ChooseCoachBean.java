/*
 * Read-only coach entry for booking: name, gender, photo, comma-separated tags, rating and service
 * count, all as strings, plus a per-hour price.
 */
package com.bj1580.fuse.bean;

/**
 * 约车选择教练列表项
 */
public class ChooseCoachBean {

    private Long id;
    private String baseInfoName;
    private String baseInfoGender;
    private String photoUrl;
    /**标签, 逗号分隔*/
    private String tags;
    /**评分*/
    private String coachStar;
    /**服务次数*/
    private String serveCount;
    /**每课时价格*/
    private Double price;

    public Long getId() {
        return id;
    }

    public String getBaseInfoName() {
        return baseInfoName;
    }

    public String getBaseInfoGender() {
        return baseInfoGender;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getTags() {
        return tags;
    }

    public String getCoachStar() {
        return coachStar;
    }

    public String getServeCount() {
        return serveCount;
    }

    /**
     * Price is a boxed Double and may be null, so unboxing it for arithmetic or formatting throws
     * when it is.
     */
    public Double getPrice() {
        return price;
    }
}
