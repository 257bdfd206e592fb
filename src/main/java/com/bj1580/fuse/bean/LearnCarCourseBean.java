/*
 * Groups course-hour data for up to four stages, each held as a LearnCarCourseItemBean, together
 * with a text marking where the hours come from. Accessors pass values straight through, so the
 * class neither picks a stage nor checks durationSource against the stages present.
 */
package com.bj1580.fuse.bean;

import java.io.Serializable;

public class LearnCarCourseBean implements Serializable {

    private String durationSource;//课时来源 TOTAL-固定值，COURSE-分阶段

    /**
     * Each stage is null until set, so callers must null-check it. For example,
     * getTHREE().getDuration() throws if stage THREE is absent.
     */
    private LearnCarCourseItemBean ONE;
    private LearnCarCourseItemBean TWO;
    private LearnCarCourseItemBean THREE;
    private LearnCarCourseItemBean FOUR;

    public String getDurationSource() {
        return durationSource;
    }
    public void setDurationSource(String durationSource) {
        this.durationSource = durationSource;
    }

    public LearnCarCourseItemBean getONE() {
        return ONE;
    }

    public void setONE(LearnCarCourseItemBean ONE) {
        this.ONE = ONE;
    }

    public LearnCarCourseItemBean getTWO() {
        return TWO;
    }

    public void setTWO(LearnCarCourseItemBean TWO) {
        this.TWO = TWO;
    }

    public LearnCarCourseItemBean getTHREE() {
        return THREE;
    }

    public void setTHREE(LearnCarCourseItemBean THREE) {
        this.THREE = THREE;
    }

    public LearnCarCourseItemBean getFOUR() {
        return FOUR;
    }

    public void setFOUR(LearnCarCourseItemBean FOUR) {
        this.FOUR = FOUR;
    }
}
