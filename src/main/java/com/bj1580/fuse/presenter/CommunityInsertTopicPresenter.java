/*
 * Searches topics by keyword for the topic-insertion view, binds the resulting list on success and
 * shows the error view on failure.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.CommunityInsertTopicModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IInsertTopicView;

import java.util.List;

import retrofit2.Call;

public class CommunityInsertTopicPresenter extends BasePresenter<IInsertTopicView> {
    private CommunityInsertTopicModel mInsertTopic = new CommunityInsertTopicModel();

    public void getTopicListDatas(String keyword) {
        // Network state comes from the model, not the view, so this check runs even with no view
        // attached. The toast and the end of loading are shown only if a view is present.
        if (!mInsertTopic.isNetWorkAvailable()) {
            if (isViewAttached()) {
                mvpView.showToast(Const.NET_WORK_TIPS);
                mvpView.hideLoading();
            }
            return;
        }
        mInsertTopic.getTopicListDatas(keyword, new GetDatasResponseCallBack() {
            @Override
            public void successed(Object object) {
                if (isViewAttached()) {
                    // The raw callback result is cast to a List, so the model must deliver one.
                    List datas = (List) object;
                    mvpView.bindView(datas);
                }

            }

            // Failures reach the view's error handling, which ends its loading state.
            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (isViewAttached()) {
                    mvpView.showErrorView();
                }
            }
        });
    }

}
