/*
 * The generic result/failure view plus callbacks for the course training list and a failure with
 * no details.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.register.TrainingBean;

import java.util.List;

public interface ISchoolAllTrainingView<T> extends ICurrencyView<T> {
    void onCourseTraining(List<TrainingBean> list);
    void onCourseFailed();
}
