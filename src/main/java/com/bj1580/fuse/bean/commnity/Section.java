/*
 * Describes one section header by a type code and three title strings, with the type expected to
 * be one of the three static codes.
 */
package com.bj1580.fuse.bean.commnity;

public class Section {
    /**
     * The codes are 0 for training, 1 for coach and 2 for school reviews, declared out of numeric
     * order. scetionType is a plain int, so nothing stops it holding a value outside these three.
     */
    public static int SCHOOL_COACH = 1;//教练
    public static int SCHOOL_APPRAISAL = 2;//驾校点评
    public static int SCHOOL_TRAINING = 0;//培训

    /**
     * A Section created without calling setScetionType has type 0, which equals SCHOOL_TRAINING.
     */
    private int scetionType;
    /**
     * The three titles are independent strings that stay null until set.
     */
    private String scetionTitle;
    private String scetionSecondTitle;
    private String scetionRightTitle;

    public int getScetionType() {
        return scetionType;
    }

    public void setScetionType(int scetionType) {
        this.scetionType = scetionType;
    }

    public String getScetionTitle() {
        return scetionTitle;
    }

    public void setScetionTitle(String scetionTitle) {
        this.scetionTitle = scetionTitle;
    }

    public String getScetionSecondTitle() {
        return scetionSecondTitle;
    }

    public void setScetionSecondTitle(String scetionSecondTitle) {
        this.scetionSecondTitle = scetionSecondTitle;
    }

    public String getScetionRightTitle() {
        return scetionRightTitle;
    }

    public void setScetionRightTitle(String scetionRightTitle) {
        this.scetionRightTitle = scetionRightTitle;
    }
}
