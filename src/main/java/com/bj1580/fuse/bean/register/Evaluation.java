/*
 * Holds an evaluation summary: a total count, counts for three popularity levels, a school score
 * and one EvaluationPage of entries. Each Integer getter turns a null field into 0, but getPage
 * has no default and may return null.
 */
package com.bj1580.fuse.bean.register;

public class Evaluation {

    private Integer evaluCount;
    private Integer popularCount;
    private Integer medPopularCount;
    private Integer lowPopularCount;
    private Integer schoolScore;
    private EvaluationPage page;

    public Integer getSchoolScore() {
        return schoolScore == null ? 0 : schoolScore;
    }

    public EvaluationPage getPage() {
        return page;
    }

    public Integer getEvaluCount() {
        return evaluCount == null ? 0 : evaluCount;
    }

    public Integer getPopularCount() {
        return popularCount == null ? 0 : popularCount;
    }

    public Integer getMedPopularCount() {
        return medPopularCount == null ? 0 : medPopularCount;
    }

    public Integer getLowPopularCount() {
        return lowPopularCount == null ? 0 : lowPopularCount;
    }
}
