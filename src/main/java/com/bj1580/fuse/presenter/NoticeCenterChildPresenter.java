/*
 * Loads notification lists of one type, and sends friend-request answers and read marks, through
 * NoticeCenterChildModel. The list loader installs its callback on the model before requesting and
 * reports to the view. handleFriends and readNotice instead take a caller-supplied callback and
 * pass it straight through, so their results go to the caller rather than to the view. All three
 * return early without a request when an attached view reports no network.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.NotificationReceiverListBean;
import com.bj1580.fuse.model.NoticeCenterChildModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.INoticeCenterChildView;

import java.util.List;

import retrofit2.Call;

public class NoticeCenterChildPresenter extends BasePresenter<INoticeCenterChildView> {

    private NoticeCenterChildModel mNoticeChildModel = new NoticeCenterChildModel();


    /**
     * 根据具体type获取对应的通知消息列表
     * @param type       消息类型TimeLineEnum
     * @param isPull     true:下拉刷新  false:加载更多
     */

    public void getNoticeListDataByType(final String type, boolean isPull){
        // When offline, the list loader shows the error view, while the two action methods below
        // return without feedback.
        if(isViewAttached()&&!mvpView.isNetWorkAvailable()){
            mvpView.showErrorView();
            return;
        }

        mNoticeChildModel.setResponseCallBack(new GetDatasResponseCallBack<List<NotificationReceiverListBean>>() {
            @Override
            public void successed(List<NotificationReceiverListBean> bean) {
                if (isViewAttached()){
                    mvpView.getNoticeListDataByTypeSucceed(bean);
                }
            }

            @Override
            public void failed(Call call, Throwable throwable, int code, String message) {
                if (isViewAttached()){
                    mvpView.hideLoading();
                    mvpView.showErrorView();
                }
            }

        });

        mNoticeChildModel.getNoticeListDataByType(type,isPull);

    }

    /**
     * 处理添加好友请求
     * @param applicantId
     * @param receiverId
     * @param agree
     * @param callBack
     */
    public void handleFriends(String applicantId,Long receiverId,int agree,GetDatasResponseCallBack callBack){
        // When offline the caller's callback is never handed to the model, so it is never invoked
        // and the caller gets no answer.
        if(isViewAttached()&&!mvpView.isNetWorkAvailable()){
            return;
        }

        mNoticeChildModel.handleFriends(applicantId,receiverId,agree, callBack);
    }

    /**
     * 设置已读
     * @param id  id         通知ID
     * @param code  code     区分是哪个公告中心的 0：保险通知，1：班车通知，2：视频通知，3:考试通知  ,4:添加好友
     * @param callback
     */
    public void readNotice(String id, String code, GetDatasResponseCallBack callback){
        if(isViewAttached()&&!mvpView.isNetWorkAvailable()){
            return;
        }

        // id and code pass through untouched; the raw callback type leaves the result type
        // unchecked.
        mNoticeChildModel.readNotice(id, code,callback);
    }
}
