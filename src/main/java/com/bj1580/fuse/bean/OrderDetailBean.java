/*
 * Extends BaseOrderDetail with the details of one order: names of class type, school, coach and
 * site, course part and time, licence and serial numbers, timestamps, a comment, action buttons, a
 * coach id and a cancel allowance. Each field has a plain getter and setter with no checks or
 * conversion. Numbers and times are boxed Long or Integer, so an unset value reads as null rather
 * than 0.
 */
package com.bj1580.fuse.bean;

import java.util.List;

public class OrderDetailBean extends BaseOrderDetail{
    private String classTypeName;
    private String schoolName;
    private String coachName;
    private String trainningSiteName;
    private String drivingPermitted;
    private String part;

    /**
     * The course time is kept as text, while courseDate further down is a Long. Nothing here ties
     * the two together.
     */
    private String courseTime;
    private String licenceNum;
    private String serialNum;

    /**
     * These Long timestamps are null when absent. Comparing them, for example against systemTime,
     * requires a null check before unboxing.
     */
    private Long orderCreatedAt;//下单时间
    private Long orderCancelTime;//已经取消
    private Long systemTime;//系统时间
    private OrderCommentBean comment; // 评论



    private Long orderPayTime;//付款时间
    private Long courseDate;
    /**
     * setButtons stores the caller's list and getButtons returns that same list, so changes made
     * through either reference show in this order.
     */
    private List<CarDetailBtnStatus> buttons;

    private Long coachId;
    /**
     * A boxed Integer whose unit this class does not define. It reads as null when unset, and
     * unboxing it then throws NullPointerException.
     */
    private Integer enableCancelTime; // 允许取消订单的时间

    public OrderCommentBean getComment() {
        return comment;
    }

    public void setComment(OrderCommentBean comment) {
        this.comment = comment;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public Long getCoachId() {
        return coachId;
    }

    public void setCoachId(Long coachId) {
        this.coachId = coachId;
    }

    public List<CarDetailBtnStatus> getButtons() {
        return buttons;
    }

    public void setButtons(List<CarDetailBtnStatus> buttons) {
        this.buttons = buttons;
    }



    public Long getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(Long orderPayTime) {
        this.orderPayTime = orderPayTime;
    }


    public String getClassTypeName() {
        return classTypeName;
    }

    public void setClassTypeName(String classTypeName) {
        this.classTypeName = classTypeName;
    }

    public String getDrivingPermitted() {
        return drivingPermitted;
    }

    public void setDrivingPermitted(String drivingPermitted) {
        this.drivingPermitted = drivingPermitted;
    }

    public String getTrainningSiteName() {
        return trainningSiteName;
    }

    public void setTrainningSiteName(String trainningSiteName) {
        this.trainningSiteName = trainningSiteName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public Long getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(Long courseDate) {
        this.courseDate = courseDate;
    }

    public String getLicenceNum() {
        return licenceNum;
    }

    public void setLicenceNum(String licenceNum) {
        this.licenceNum = licenceNum;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public Long getOrderCreatedAt() {
        return orderCreatedAt;
    }

    public void setOrderCreatedAt(Long orderCreatedAt) {
        this.orderCreatedAt = orderCreatedAt;
    }

    public Long getOrderCancelTime() {
        return orderCancelTime;
    }

    public void setOrderCancelTime(Long orderCancelTime) {
        this.orderCancelTime = orderCancelTime;
    }

    public Long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(Long systemTime) {
        this.systemTime = systemTime;
    }

    public Integer getEnableCancelTime() {
        return enableCancelTime;
    }

    public void setEnableCancelTime(Integer enableCancelTime) {
        this.enableCancelTime = enableCancelTime;
    }

}
