/*
 * One video chapter with its price, validity period, lecturer details and sections; isFree and
 * getPriceStr derive display values from price.
 */
package com.bj1580.fuse.bean;

import java.util.List;

public class VideoChapterDetail{

    /**
     * id : 1
     * pictureUrl : null
     * price : 1.0
     * validity : 365
     * remainingDays : 364
     * sections : []
     */
    private Long id;
    private String title;
    private String pictureUrl;
    private Double price;
    private Integer validity;
    private String chapterIntroduce;
    private String lecture;
    private String lectureLogo;
    private String lectureIntroduce;
    private Integer remainingDays;
    private List<VideoSectionBean> sections;

    /**
     * A null price counts as free, as does 0. The || stops early, so a null price is never
     * unboxed.
     */
    public boolean isFree() {
        return price == null || price == 0;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public Double getPrice() {
        return price;
    }

    // 价格为整数时不显示小数部分
    public String getPriceStr() {
        // % 1 leaves only the fraction, so 1.0 prints as "1" through %.0f and 1.5 prints as "1.5"
        // through String.valueOf. price is unboxed here, so it must not be null.
        if (price % 1 == 0) {
            return String.format("%.0f", price);
        } else {
            return String.valueOf(price);
        }
    }

    public Integer getValidity() {
        return validity;
    }

    public String getChapterIntroduce() {
        return chapterIntroduce;
    }

    public String getLecture() {
        return lecture;
    }

    public String getLectureLogo() {
        return lectureLogo;
    }

    public String getLectureIntroduce() {
        return lectureIntroduce;
    }

    public Integer getRemainingDays() {
        return remainingDays;
    }

    public List<VideoSectionBean> getSections() {
        return sections;
    }
}
