/*
 * Extends the generic result/failure view with two more callbacks, one for coach evaluation
 * content and one for evaluation counts.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.CoachEvaluateCount;
import com.bj1580.fuse.bean.CoachEvaluationContent;

public interface ICoachDetailView<T> extends ICurrencyView<T> {
    void onEvaluation(CoachEvaluationContent result);
    void getCoachEvaluateCountSucceed(CoachEvaluateCount result);
}
