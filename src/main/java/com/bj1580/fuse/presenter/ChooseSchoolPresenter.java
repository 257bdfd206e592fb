/*
 * Presenter for picking a driving school, with two paths: one loads the school list using a
 * refresh flag and an extend value, the other searches by keyword and coach type. Both show the
 * error view when offline, and both report failures through getSchoolListDataFailed with only the
 * code and message.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.ChooseSchoolBean;
import com.bj1580.fuse.bean.ChooseSchoolContentBean;
import com.bj1580.fuse.model.ChooseSchoolModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IChooseSchoolView;

import java.util.List;

import retrofit2.Call;

public class ChooseSchoolPresenter extends BasePresenter<IChooseSchoolView> {

    private ChooseSchoolModel mChooseSchoolModel;

    public ChooseSchoolPresenter() {
        mChooseSchoolModel = new ChooseSchoolModel();
    }


    /**
     * 获取驾校列表数据
     */
    public void getSchoolListData(boolean pullRefresh, int extend) {
        // With a view attached and no network, the error view is shown and nothing is requested;
        // with no view attached the request goes ahead.
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            mvpView.showErrorView();
            return;
        }

        mChooseSchoolModel.setResponseCallBack(new GetDatasResponseCallBack<ChooseSchoolBean>() {
            @Override
            public void successed(ChooseSchoolBean data) {
                if (isViewAttached()) {
                    mvpView.getSchoolListDataSucceed(data);
                }
            }

            @Override
            public void failed(Call call, Throwable error, int code, String msg) {
                if (isViewAttached()) {
                    mvpView.getSchoolListDataFailed(code, msg);
                }
            }
        });
        mChooseSchoolModel.getSchoolListData(pullRefresh, extend);
    }

    /**
     * 搜索驾校列表数据
     */
    public void searchSchool(String keyword, int coachType) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            mvpView.showErrorView();
            return;
        }

        // Search hands its callback straight to searchSchool instead of setting it on the model
        // first. It also receives a plain list rather than the ChooseSchoolBean wrapper that the
        // list path gets.
        GetDatasResponseCallBack<List<ChooseSchoolContentBean>> responseCallBack = new GetDatasResponseCallBack<List<ChooseSchoolContentBean>>() {
            @Override
            public void successed(List<ChooseSchoolContentBean> data) {
                if (isViewAttached()) {
                    mvpView.searchSchoolListSucceed(data);
                }

            }

            @Override
            public void failed(Call call, Throwable error, int code, String msg) {
                if (isViewAttached()) {
                    // Search failures share the list-failure handler, so the view cannot tell from
                    // this call which request failed.
                    mvpView.getSchoolListDataFailed(code, msg);
                }
            }
        };
        mChooseSchoolModel.searchSchool(keyword, coachType, responseCallBack);
    }
}
