/*
 * Loads a page of topics by type and keyword, with a refresh flag, and binds it to the attached
 * view. An attached view with no network, or any failed request, gets the error view.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.model.CommunityTopicListModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ITopicListView;

import java.util.List;

import retrofit2.Call;

public class CommunityTopicListPresenter extends BasePresenter<ITopicListView> {

    private CommunityTopicListModel mTopicListModel = new CommunityTopicListModel();

    public void getTopicListData(boolean isRefresh, String type, String keyword) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            mvpView.showErrorView();
            return;
        }
        mTopicListModel.getTopicListData(isRefresh, type, keyword, new GetDatasResponseCallBack() {
            @Override
            public void successed(Object object) {
                // The raw result is cast before the attach check, so the model must deliver a
                // List.
                List topicListData = (List) object;
                if (isViewAttached()) {
                    mvpView.bindData(topicListData);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (isViewAttached()) {
                    mvpView.showErrorView();
                }
            }
        });
    }
}
