/*
 * Summary of a coach's reviews: a score, a total count and three rating counts, plus one page of
 * CoachEvaluation entries. There are no setters, so fields can only be filled from outside through
 * reflection.
 */
package com.bj1580.fuse.bean;

import java.util.List;

public class CoachEvaluationContent {
    private float coachScore;
    private int evaluCount;
    private int popularCount;  // 好评
    private int medPopularCount; // 中评
    private int lowPopularCount; // 差评
    private CoachEvaluatePage page;

    public float getCoachScore() {
        return coachScore;
    }

    public int getEvaluCount() {
        return evaluCount;
    }

    public int getPopularCount() {
        return popularCount;
    }

    public int getMedPopularCount() {
        return medPopularCount;
    }

    public int getLowPopularCount() {
        return lowPopularCount;
    }

    public CoachEvaluatePage getPage() {
        return page;
    }

    /**
     * As a non-static inner class, each page instance is tied to an enclosing
     * CoachEvaluationContent instance.
     */
    public class CoachEvaluatePage extends Pageable {
        private List<CoachEvaluation> content;

        public List<CoachEvaluation> getContent() {
            return content;
        }

        @Override
        public Boolean isLast() {
            // Uses pageSize from Pageable. For example, with pageSize 10, a page of 7 reviews
            // returns true and a full page of 10 returns false. content must be non-null first.
            return content.size() < pageSize;
        }
    }



}
