/*
 * Carries one order's data as a plain Serializable holder: the times it was created, paid and
 * finished, the student, coach, school and site involved, the amounts charged or credited, and a
 * numeric state code. Each private field has one getter and one setter, and these store or return
 * the value unchanged. No method validates, converts or links fields to one another, so whoever
 * fills the object must keep amounts, times and state consistent. Being Serializable, the whole
 * object can be written out only while every field stays serializable.
 */
package com.bj1580.fuse.bean;

import java.io.Serializable;

public class OrderEntity implements Serializable {
    /**
     * The serial version is fixed, so serialized copies stay readable after compatible edits;
     * changing it makes data written under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The order id is a long, while coachId and userId are int, so only this id can exceed the int
     * range of about 2.1 billion.
     */
    private long orderId;
    /**
     * Times are kept as raw long values; no method here converts or compares them, and an unset
     * one reads 0.
     */
    private long payTime;
    private long finishTime;
    private String className;
    private String remark;
    private long createTime;
    private int studyCount;
    private int schoolCount;
    private String subject;
    private int coachId;
    private int userId;
    /**
     * jifenMoney, usBalance and money are doubles, so decimal amounts are not exact; for example
     * 0.1 + 0.2 gives 0.30000000000000004, and they should be rounded before display or
     * comparison.
     */
    private double jifenMoney;
    private String phone;
    private String drivingType;
    private int canVantage;
    private int vantage;
    private String schoolName;
    private double usBalance;
    private double money;
    private String coachName;
    private long courseDate;
    private String courseTime;
    private String siteName;
    private String userName;
    /**
     * This defaults to false; the class only stores the flag, and nothing here filters or hides an
     * order because of it.
     */
    private boolean delFlag;
    /**
     * Any int is stored without checking it against the listed codes; a new object reads 0, so an
     * order whose state was never set looks the same as one in the first listed state.
     */
    private int orderState;//订单状态 0待付款 1待评价 2待抢课 3.待开课 4待完课,待点评 5我要点评 6全部(查全部订单时传0) 7已完成 8已关闭
    /**
     * This is an int, unlike the long time fields, and no method derives it from createTime; it
     * holds whatever the caller sets.
     */
    private int cancelHour;//距离下单时间
    private int actionType;

    public int getCancelHour() {
        return cancelHour;
    }

    public void setCancelHour(int cancelHour) {
        this.cancelHour = cancelHour;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCoachId() {
        return coachId;
    }

    public void setCoachId(int coachId) {
        this.coachId = coachId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getJifenMoney() {
        return jifenMoney;
    }

    public void setJifenMoney(double jifenMoney) {
        this.jifenMoney = jifenMoney;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getCanVantage() {
        return canVantage;
    }

    public void setCanVantage(int canVantage) {
        this.canVantage = canVantage;
    }

    public int getVantage() {
        return vantage;
    }

    public void setVantage(int vantage) {
        this.vantage = vantage;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getSchoolCount() {
        return schoolCount;
    }

    public void setSchoolCount(int schoolCount) {
        this.schoolCount = schoolCount;
    }

    public int getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getDrivingType() {
        return drivingType;
    }

    public void setDrivingType(String drivingType) {
        this.drivingType = drivingType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public long getPayTime() {
        return payTime;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public long getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(long courseDate) {
        this.courseDate = courseDate;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public double getUsBalance() {
        return usBalance;
    }

    public void setUsBalance(double usBalance) {
        this.usBalance = usBalance;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
