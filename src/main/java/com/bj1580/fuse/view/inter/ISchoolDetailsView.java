package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.BlackContent;
import com.bj1580.fuse.bean.register.Evaluation;
import com.bj1580.fuse.bean.register.SchoolCoachContentBean;
import com.bj1580.fuse.bean.register.SchoolDetailBean;

/**
 * School details: one success callback per section, plus the result of binding the school.
 */
public interface ISchoolDetailsView extends IMvpView {
    void getSchoolDetailsSuccess(SchoolDetailBean data);

    void getBlackDataSuccess(BlackContent data);

    void getCoachesSuccess(SchoolCoachContentBean data);

    void getEvaluationsSuccess(Evaluation data);

    void onBindingSchoolSucess();

    void onBindingSchoolFaile();
}
