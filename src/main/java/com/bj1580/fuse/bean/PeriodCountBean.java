/*
 * Read-only holder for one subject's training-period tally: the time studied and validated, the
 * time needed for each, a check time and the Part it belongs to. There are no setters, so
 * instances are filled by field access rather than through these methods.
 */
package com.bj1580.fuse.bean;

public class PeriodCountBean {

    /**
     * id : 9
     * period : 1
     * duration : 2016
     * studyTime : 10
     * validTime : 20
     * studyNeedTime : 4000
     * validNeedTime : 5000
     * checkTime : 1491318971000
     * part : TWO
     */

    private long id;
    private int period;
    private int duration;
    private int studyTime;
    private int validTime;
    private int studyNeedTime;
    /**
     * No method here compares studyTime with studyNeedTime, or validTime with validNeedTime;
     * callers work out progress themselves.
     */
    private int validNeedTime;
    private long checkTime;
    private Part part;

    public int getValidTime() {
        return validTime;
    }

    public int getDuration() {
        return duration;
    }

    public long getId() {
        return id;
    }

    public int getPeriod() {
        return period;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public int getStudyNeedTime() {
        return studyNeedTime;
    }

    public int getValidNeedTime() {
        return validNeedTime;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public Part getPart() {
        return part;
    }
}
