/*
 * Loads the conversation list and marks notices as read, using a conversation model and a notice
 * model. Both methods set a callback on their model before starting the request. The list load
 * asks the attached view about the network and shows the error view. readNotice asks the notice
 * model instead and shows a toast. A failure in either method only ends the view's loading state.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.NotificationChatBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.ConversationListModel;
import com.bj1580.fuse.model.NoticeHomeModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IConversationListView;

import java.util.List;

import retrofit2.Call;

public class ConversationListPresenter extends BasePresenter<IConversationListView> {
    private ConversationListModel mConversationModel = new ConversationListModel();
    private NoticeHomeModel mNoticeHomeModel = new NoticeHomeModel();

    public void getConversationListData() {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            mvpView.showErrorView();
            return;
        }
        mConversationModel.setResponseCallBack(new GetDatasResponseCallBack<List<NotificationChatBean>>() {

            @Override
            public void successed(List<NotificationChatBean> notificationChatBean) {
                if (isViewAttached()) {
                    mvpView.getConversationListDataSucceed(notificationChatBean);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (isViewAttached()) {
                    mvpView.hideLoading();
                }
            }
        });
        mConversationModel.getConversationListData();

    }

    /**
     * noticeType and id go straight to the model. On success the view is only told that the read
     * succeeded and gets no data.
     */
    public void readNotice(int noticeType, Long id) {
        if (!mNoticeHomeModel.isNetWorkAvailable()) {
            if (isViewAttached()) {
            mvpView.showToast(Const.NET_WORK_TIPS);
            mvpView.hideLoading();
            }
            return;
        }
        mNoticeHomeModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {

            @Override
            public void successed(Object o) {
                if (isViewAttached()) {
                    mvpView.readNoticeSucceed();
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (isViewAttached()) {
                    mvpView.hideLoading();
                }
            }
        });
        mNoticeHomeModel.readNotice(noticeType,id);
    }
}
