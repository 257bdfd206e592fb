/*
 * Read-only 驾校 data used for both a detail view and a list row: location, star rating, pictures,
 * operation tags, enrollment page, 老年班 flag, tag list and class types. Only classTypes can be
 * replaced after the object is built.
 */
package com.bj1580.fuse.bean.register;

import com.bj1580.fuse.bean.YNEnum;

import java.io.Serializable;
import java.util.List;

/**
 * 驾校详情, also a row of the school list
 */
public class SchoolDetailBean implements Serializable {

    private Long id;
    private String name;
    private String address;
    /**
     * lat and lng are boxed Doubles, so a school without coordinates holds null rather than 0.
     */
    private Double lat;
    private Double lng;
    /**评分(整星)*/
    private Integer star;
    /**驾校图片*/
    private String[] picture;
    /**驾培机构等级, e.g. AAAAA*/
    private String schoolOperationTags;
    /**学车协议地址*/
    private String schoolOperationEnrollment;
    /**老年班 YES/NO, copied to each class type as showZero*/
    private YNEnum agingFlag;
    private List<TagResponse> tagResponses;
    private List<SchoolClassType> classTypes;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public Integer getStar() {
        return star;
    }

    /**
     * The array itself is returned, so changes a caller makes to its elements show in this bean.
     */
    public String[] getPicture() {
        return picture;
    }

    public String getSchoolOperationTags() {
        return schoolOperationTags;
    }

    public String getSchoolOperationEnrollment() {
        return schoolOperationEnrollment;
    }

    public YNEnum getAgingFlag() {
        return agingFlag;
    }

    public List<TagResponse> getTagResponses() {
        return tagResponses;
    }

    public List<SchoolClassType> getClassTypes() {
        return classTypes;
    }

    /**
     * The only setter; it stores the given list reference as is, so later changes to that list
     * show through getClassTypes.
     */
    public void setClassTypes(List<SchoolClassType> classTypes) {
        this.classTypes = classTypes;
    }
}
