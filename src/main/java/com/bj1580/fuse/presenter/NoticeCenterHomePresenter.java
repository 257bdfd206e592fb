/*
 * Serves a notice center home screen: the unread notice count, marking notices read by type, and
 * marking all chat messages read. The first two install a GetDatasResponseCallBack on
 * NoticeHomeModel before calling it. readAllChatNotice instead passes a ResponseCallback directly,
 * whose single response method reports code and tips for every outcome. Failures of the first two
 * only hide the loading indicator, so the screen keeps what it showed before.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.NoticeCountBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.NoticeHomeModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.model.inter.ResponseCallback;
import com.bj1580.fuse.view.inter.INoticeCenterHomeView;

import retrofit2.Call;

public class NoticeCenterHomePresenter  extends BasePresenter<INoticeCenterHomeView> {

    private NoticeHomeModel mNoticeHomeModel = new NoticeHomeModel();

    /**
     * 获取未读消息数量
     */
    public void getUnReadNoticeCount(){
        // Connectivity comes from the model here; when offline, the network tip is shown and
        // loading is cleared without starting a request.
        if(!mNoticeHomeModel.isNetWorkAvailable()){
            mvpView.showToast(Const.NET_WORK_TIPS);
            mvpView.hideLoading();
            return;
        }
        mNoticeHomeModel.setResponseCallBack(new GetDatasResponseCallBack<NoticeCountBean>() {
            @Override
            public void successed(NoticeCountBean result) {
                if (isViewAttached()){
                    mvpView.getUnReadNoticeCountSucceed(result);
                }
            }

            @Override
            public void failed(Call call, Throwable throwable, int code, String message) {
                if (isViewAttached()){
                    mvpView.hideLoading();
                }
            }
        });

        mNoticeHomeModel.getUnReadNoticeCount();
    }

    /**
     * 一键已读
     */
    public void readNoticeAll(int type,Long id){
        // type and id are forwarded unchanged to the model's readNotice; when an attached view is
        // offline, the method returns with no feedback.
        if(isViewAttached()&&!mvpView.isNetWorkAvailable()){
            return;
        }
        mNoticeHomeModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
            @Override
            public void successed(Object result) {
                if (isViewAttached()){
                    mvpView.readNoticeAllSucceed();
                }
            }

            @Override
            public void failed(Call call, Throwable throwable, int code, String message) {
                if (isViewAttached()){
                    mvpView.hideLoading();
                }
            }
        });

        mNoticeHomeModel.readNotice(type,id);
    }

    /**
     * 一键标记为已读(所有会话消息)
     */
    public void readAllChatNotice() {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            return;
        }
        // The raw ResponseCallback leaves bean untyped; only code and tips reach the view, which
        // judges the outcome from them.
        mNoticeHomeModel.readAllChatNotice(new ResponseCallback() {
            @Override
            public void response(Object bean, int code,String tips) {

                if (isViewAttached()){
                    mvpView.readAllChatNoticeResponse(code,tips);
                }

            }
        });

    }



}
