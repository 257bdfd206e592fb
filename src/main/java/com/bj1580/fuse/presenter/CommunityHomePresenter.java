/*
 * Loads header data for a community topic page and binds it to the attached view, ending the
 * view's loading state on both success and failure. When an attached view reports no network,
 * nothing is requested.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.commnity.ExamSuperManBean;
import com.bj1580.fuse.model.CommunityHomeHeadModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICommunityHomeView;

import retrofit2.Call;

public class CommunityHomePresenter extends BasePresenter<ICommunityHomeView> {

    private String TAG = getClass().getName().toString();

    private CommunityHomeHeadModel mIHeadModel = new CommunityHomeHeadModel();

    public void getSuperManHeadDatas(String topicId) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable())
            return;
        mIHeadModel.getSuperManHeadDatas(topicId, new GetDatasResponseCallBack<ExamSuperManBean>() {
            @Override
            public void successed(ExamSuperManBean examSuperManBean) {
                if (isViewAttached()) {
                    mvpView.hideLoading();
                    mvpView.bindData(examSuperManBean);
                }

            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                // A failure only ends loading; no error view or message is shown.
                if (isViewAttached()) {
                    mvpView.hideLoading();
                }
            }
        });
    }
}
