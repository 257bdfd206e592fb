/*
 * Serves a community user page: it loads a user's feed list and fetches chat information for a
 * communication id, both through one model. If an attached view has no network, the feed load
 * stops with the error view, while the chat lookup returns silently. A failed chat lookup only
 * ends loading and shows no error view.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.commnity.GetChatInfoBean;
import com.bj1580.fuse.model.CommunityUserCenterModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IUserCenterView;

import java.util.List;

import retrofit2.Call;

public class CommunityUserCenterPresenter extends BasePresenter<IUserCenterView> {

    private CommunityUserCenterModel mUserCenterModel = new CommunityUserCenterModel();

    public void getFeedListData(boolean isRefresh, Long userId) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            mvpView.showErrorView();
            return;
        }
        mUserCenterModel.getFeedListData(isRefresh, userId, new GetDatasResponseCallBack() {

            @Override
            public void successed(Object object) {
                // The raw result is cast to a List before the attach check, so the model must
                // deliver one.
                final List feedListDatas = (List) object;
                if (isViewAttached()) {
                    mvpView.getFeedListDataSucceed(feedListDatas);
                }
            }

            // Feed list failures reach the view's error handling.
            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (isViewAttached()) {
                    mvpView.showErrorView();
                }
            }
        });
    }

    public void getChatInfo(String communicationId) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            return;
        }
        mUserCenterModel.getChatInfo(communicationId, new GetDatasResponseCallBack<GetChatInfoBean>() {

            @Override
            public void successed(GetChatInfoBean getChatInfoBean) {
                if (isViewAttached()) {
                    mvpView.getChatInfoBeanSucceed(getChatInfoBean);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (isViewAttached()) {
                    mvpView.hideLoading();
                }
            }
        });
    }

}
