/*
 * Serializable coach profile: school, photo, name, gender, tags, star rating, introduction,
 * training site, car text, phone and order count. The getters prepare values for display. Missing
 * site and car text become empty strings, a missing star or order count becomes 0, gender becomes
 * an ordinal, and introduction and tags are split on commas. getServeCount and getStringStar build
 * labels on top of those defaults.
 */
package com.bj1580.fuse.bean.register;

import android.text.TextUtils;

import java.io.Serializable;

public class SchoolCoach implements Serializable {
    private Long schoolId;

    private String schoolName;

    private String photoUrl;

    private String baseInfoName;

    private Sex baseInfoGender;

    private String tags;

    private Double star;

    private Long id;

    private String introduction;

    private String trainingSiteName;

    private String carMsg;

    private String baseInfoPhone;

    private Integer orderCount;

    public String getBaseInfoPhone() {
        return baseInfoPhone;
    }

    public String getTrainingSiteName() {
        return TextUtils.isEmpty(trainingSiteName) ? "" : trainingSiteName;
    }

    public String getCarMsg() {
        return TextUtils.isEmpty(carMsg) ? "" : carMsg;
    }

    /**
     * Returns the enum ordinal, and a null gender defaults to MALE. The result is 0, 1 or 2 in
     * Sex's declaration order, so reordering Sex changes these numbers.
     */
    public Integer getBaseInfoGender() {
        return (baseInfoGender == null ? Sex.MALE : baseInfoGender).ordinal();
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getBaseInfoName() {
        return baseInfoName;
    }

    public Double getStar() {
        return star == null ? 0 : star;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns null only for a null introduction, so an empty one gives a one-element array holding
     * "". "a,b" splits into two items. split drops trailing empty strings, so "a," gives one item.
     */
    public String[] getIntroduction() {
        if (introduction == null) {
            return null;
        } else {
            if (introduction.contains(",")) {
                return introduction.split(",");
            } else {
                return new String[]{introduction};
            }
        }
    }

    /**
     * Unlike getIntroduction, this returns null for both null and empty tags. A non-empty string
     * without commas becomes a single-element array.
     */
    public String[] getTagsArray() {
        if (TextUtils.isEmpty(tags)) {
            return null;
        } else {
            if (!TextUtils.isEmpty(tags) && tags.contains(",")) {
                return tags.split(",");
            } else {
                return new String[]{tags};
            }
        }
    }

    public Integer getOrderCount() {
        return orderCount == null ? 0 : orderCount;
    }

    public String getServeCount() {
        // Wraps the null-safe count in a fixed label, so 12 gives "服务次数 12次", and a missing count
        // shows 0.
        return "服务次数 " + getOrderCount() + "次";
    }

    /**
     * Prints the star with one decimal in the default locale, using HALF_UP rounding, so 4.25
     * gives "评分 4.3分" and a missing star gives 0.0.
     */
    public String getStringStar() {
        return "评分 " + String.format("%.01f", getStar()) + "分";
    }

    public String getTags() {
        return tags;
    }
}
