/*
 * A single-callback view contract that receives an ExamSuperManBean for the implementer to bind.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.commnity.ExamSuperManBean;

public interface ICommunityHomeView extends IMvpView {

    void bindData(ExamSuperManBean result);
}
