/*
 * Extends the shared order details with the fields of a booked training session: date, time,
 * school, site, subject, coach and a driving-permitted value. All the added fields are plain
 * strings with getters and setters and no checks, so any formatting or parsing is up to the
 * caller.
 */
package com.bj1580.fuse.bean;

/**
 * 预约详情实体类
 */
public class AppointDetailBean extends BaseOrderDetail{

    /**课程日期*/
    private String courseDate ;
    /**预约时间*/
    private String  courseTime ;
    /**预约学校*/
    private String schoolName ;
    /**预约场地*/
    private String trainningSiteName ;
    /**预约科目*/
    private String part ;
    /**禁驶逻辑*/
    private String drivingPermitted ;
    /**教练姓名*/
    private String coachName ;

    /**
     * The date is kept as a String here, while CardOrderContentBean holds its course date as a
     * long, so the two are not read the same way.
     */
    public String getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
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

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getDrivingPermitted() {
        return drivingPermitted;
    }

    public void setDrivingPermitted(String drivingPermitted) {
        this.drivingPermitted = drivingPermitted;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }
}
