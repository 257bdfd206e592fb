/*
 * Describes one class type of a school: name, introduction, total price, display flags, sort order
 * and eight fee parts. The fee-part getters map null to 0, so the three derived getters can add
 * them without null checks. getStringPrice formats the total price for display and drops the
 * decimals when the price is whole. isChecked is a mutable selection flag stored next to these
 * values.
 */
package com.bj1580.fuse.bean.register;

import com.bj1580.fuse.bean.YNEnum;

public class SchoolClassType {
    private Long id;

    /**
     * Primitive, so it defaults to false and is never null. It is read and written through
     * isChecked and setChecked.
     */
    private boolean isChecked;

    private Long schoolId;
    private String name;
    private String introduction;
    private Double price;
    private String showFlag;
    private String drivingPermitted;
    private Integer classSort;
    private Double onePrice;
    private Double twoPrice;
    private Double threePrice;
    private Double fourPrice;
    private Double outher1;
    private Double outher2;
    private Double outher3;
    private Double outher4;
    /**
     * No default is set, so isShowZero can return null.
     */
    private YNEnum isShowZero;
    private String schoolOperationEnrollment;

    public String getSchoolOperationEnrollment() {
        return schoolOperationEnrollment;
    }

    public void setSchoolOperationEnrollment(String schoolOperationEnrollment) {
        this.schoolOperationEnrollment = schoolOperationEnrollment;
    }

    /**
     * Adds onePrice and fourPrice through their null-safe getters. With onePrice 300.0 and
     * fourPrice null, the result is 300.0.
     */
    public Double getTheoreticalFee() {
        return getOnePrice() + getFourPrice();
    }

    /**
     * Uses the same pattern for twoPrice and threePrice. When both are null, the result is 0.0.
     */
    public Double getOperatingFee() {
        return getTwoPrice() + getThreePrice();
    }

    /**
     * Adds the four outher parts from left to right. For example, 50.0, null, 20.0 and null give
     * 70.0.
     */
    public Double getOtherFee() {
        return getOuther1() + getOuther2() + getOuther3() + getOuther4();
    }

    /**
     * Named like a boolean getter but returns the YNEnum value as stored. The matching setter is
     * setShowZero.
     */
    public YNEnum isShowZero() {
        return isShowZero;
    }

    public void setShowZero(YNEnum showZero) {
        isShowZero = showZero;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Unlike the fee parts, price has no null default, so callers that unbox it must handle null
     * themselves.
     */
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * A zero fractional part selects "%.0f", so 1200.0 becomes "1200". Otherwise String.valueOf
     * keeps 1200.5 as "1200.5". The % operator unboxes price, so a null price throws
     * NullPointerException.
     */
    public String getStringPrice() {
        if (price % 1.0 == 0) {
            return String.format("%.0f", price);
        } else {
            return String.valueOf(price);
        }
    }

    public String getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    public String getDrivingPermitted() {
        return drivingPermitted;
    }

    public void setDrivingPermitted(String drivingPermitted) {
        this.drivingPermitted = drivingPermitted;
    }

    public Integer getClassSort() {
        return classSort;
    }

    public void setClassSort(Integer classSort) {
        this.classSort = classSort;
    }

    /**
     * Returns 0.0 instead of null, which lets getTheoreticalFee add it directly. Every fee-part
     * getter below follows the same rule.
     */
    public Double getOnePrice() {
        return onePrice == null ? 0 : onePrice;
    }

    public void setOnePrice(Double onePrice) {
        this.onePrice = onePrice;
    }

    public Double getTwoPrice() {
        return twoPrice == null ? 0 : twoPrice;
    }

    public void setTwoPrice(Double twoPrice) {
        this.twoPrice = twoPrice;
    }

    public Double getThreePrice() {
        return threePrice == null ? 0 : threePrice;
    }

    public void setThreePrice(Double threePrice) {
        this.threePrice = threePrice;
    }

    public Double getFourPrice() {
        return fourPrice == null ? 0 : fourPrice;
    }

    public void setFourPrice(Double fourPrice) {
        this.fourPrice = fourPrice;
    }

    public Double getOuther1() {
        return outher1 == null ? 0 : outher1;
    }

    public void setOuther1(Double outher1) {
        this.outher1 = outher1;
    }

    public Double getOuther2() {
        return outher2 == null ? 0 : outher2;
    }

    public void setOuther2(Double outher2) {
        this.outher2 = outher2;
    }

    public Double getOuther3() {
        return outher3 == null ? 0 : outher3;
    }

    public void setOuther3(Double outher3) {
        this.outher3 = outher3;
    }

    public Double getOuther4() {
        return outher4 == null ? 0 : outher4;
    }

    public void setOuther4(Double outher4) {
        this.outher4 = outher4;
    }
}
