/*
 * Represents one training-voucher row in the order list. On top of the shared order fields from
 * BaseOrderDetail, it adds the booking date and time, school, site, three category names, a tip
 * flag and the action buttons to show. Each added field has a plain getter and setter with no
 * checks. ButtonType pairs each action with its label.
 */
package com.bj1580.fuse.bean;

import java.util.List;

/**
 * 我的订单中,训练券记录列表内容实体
 */
public class CardOrderContentBean extends BaseOrderDetail {

    /**
     * 当前Item是否展示提示语
     */
    private boolean showTip;
    /**
     * 预约日期
     */
    private long courseDate;
    /**
     * 预约时间
     */
    private String courseTime;
    /**
     * 学校名称
     */
    private String schoolName;
    /**
     * 类别一
     */
    private String part;
    /**
     * 类别二
     */
    private String partName;
    /**
     * 类别三
     */
    private String classTypeName;
    /**
     * 操作按钮
     */
    private List<ButtonType> buttons;
    /**
     * 禁驶逻辑
     */
    private String drivingPermitted;
    /**
     * id
     */
    private Long id;
    /**
     * 训练地点
     */
    private String trainningSiteName;

    /**
     * Per-row flag a list can set to decide whether this row displays its tip; it is plain state
     * with no logic behind it.
     */
    public boolean isShowTip() {
        return showTip;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    /**
     * Unlike the String courseDate in AppointDetailBean, this date is a long, and an unset value
     * reads as 0.
     */
    public long getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(long courseDate) {
        this.courseDate = courseDate;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    /**
     * Buttons for this row in list order; the getter returns the stored list and may return null
     * when none were set.
     */
    public List<ButtonType> getButtons() {
        return buttons;
    }

    public void setButtons(List<ButtonType> buttons) {
        this.buttons = buttons;
    }

    /**
     * This id is a separate field from getOrderId in the parent, and no shown code links the two.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getClassTypeName() {
        return classTypeName;
    }

    public void setClassTypeName(String classTypeName) {
        this.classTypeName = classTypeName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getTrainningSiteName() {
        return trainningSiteName;
    }

    public void setTrainningSiteName(String trainningSiteName) {
        this.trainningSiteName = trainningSiteName;
    }

    public String getDrivingPermitted() {
        return drivingPermitted;
    }

    public void setDrivingPermitted(String drivingPermitted) {
        this.drivingPermitted = drivingPermitted;
    }

    public enum ButtonType {
        /**
         * Action buttons with their labels. GO_COMMENT's label differs from the matching constant
         * in BaseOrderDetail.CarDetailBtnStatus, so the two enums cannot be swapped without
         * changing the displayed text.
         */
        GO_PAY("去支付"), GO_COMMENT("去评价"), NOW_PAY("立即支付"), NOW_COMMENT("立即评论"), CANCEL_ORDER("取消订单"), CANCEL_BOOK("取消预约"), STUDENT_CONFIRM("练车确认"), CANTACT_COACH("联系教练"), APPLY_REFUND("申请退款");
        public String destription;

        ButtonType(String destription) {
            this.destription = destription;
            this.name();
        }

        public String getDestription() {
            return destription;
        }
    }

}
