package com.bj1580.fuse.bean;

/**
 * 视频课程(章)列表项
 */
public class VideoChapterBean {

    private Long id;
    private String title;
    private String pictureUrl;
    private Double price;
    /**有效期(天)*/
    private Integer validity;
    /**课件数*/
    private Integer sectionCount;

    /**
     * 价格为空或 0 时免费
     */
    public boolean isFree() {
        return price == null || price == 0;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    // 价格为整数时不显示小数部分
    public String getPriceStr() {
        if (price % 1 == 0) {
            return String.format("%.0f", price);
        } else {
            return String.valueOf(price);
        }
    }

    public Integer getValidity() {
        return validity;
    }

    public Integer getSectionCount() {
        return sectionCount;
    }
}
