/*
 * One scheduled lesson: training site, coach, subject part, date and time slot, with
 * getCombinedTime joining the date and slot for display. part is a plain String here, not the Part
 * enum, so any text is accepted.
 */
package com.bj1580.fuse.bean;

import com.sylatia.utils.DateUtil;

import java.io.Serializable;

public class ScheduleItemBean implements Serializable {

    /**
     * id : 208
     * trainningSiteName : 两个
     * coachName : 招聘入驻
     * part : THREE
     * courseDate : 1473868800000
     * courseTime : 09:00-10:00
     */

    private Long id;
    private String trainningSiteName;
    private String coachName;
    private String part;
    private long courseDate;
    private String courseTime;

    /**
     * Formats courseDate through DateUtil.timestampStr2, then appends a space and courseTime.
     * Adding the char ' ' to a String joins the character itself, not its numeric code, and a null
     * courseTime shows as "null".
     */
    public String getCombinedTime() {
        return DateUtil.timestampStr2(courseDate) + ' ' + courseTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTrainningSiteName() {
        return trainningSiteName;
    }

    public void setTrainningSiteName(String trainningSiteName) {
        this.trainningSiteName = trainningSiteName;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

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
}
