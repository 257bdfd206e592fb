/*
 * City list entry for a sectioned list: SectionEntity's isHeader and header mark letter header
 * rows, while city rows also carry code, name, pinyin, first letter and a located-city flag.
 */
package com.bj1580.fuse.bean.register;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 城市, or a letter header of the city list
 */
public class DistrictBean extends SectionEntity<DistrictBean> {

    /**行政区划代码, e.g. 110000*/
    private String code;
    private String name;
    private String pinyin;
    /**拼音首字母(大写)*/
    private String firstLetter;
    /**是否为当前定位城市*/
    private boolean location;

    /**
     * Header rows: code, name and pinyin stay null.
     */
    public DistrictBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * City rows: isHeader is false and header is passed through; firstLetter and location stay
     * unset until their setters are called.
     */
    public DistrictBean(String code, String header, String name, String pinyin) {
        super(false, header);
        this.code = code;
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }
}
