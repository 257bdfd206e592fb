/*
 * A school-selection view contract with a success/failure pair for loading the school list, where
 * failure carries a code and message, plus a separate callback for search results.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.ChooseSchoolBean;
import com.bj1580.fuse.bean.ChooseSchoolContentBean;

import java.util.List;

public interface IChooseSchoolView extends IMvpView {
    void getSchoolListDataSucceed(ChooseSchoolBean result);

    void getSchoolListDataFailed(int code, String message);

    void searchSchoolListSucceed(List<ChooseSchoolContentBean> result);
}
