/*
 * Presenter that loads a course's video chapter list in two variants and hands the resulting
 * VideoChapterContent to the shared ICurrencyView through onBindView, or the failure through
 * onFailed. Connectivity is asked of the model rather than the view. Offline, both variants show
 * the Const.NET_WORK_TIPS toast and the error view and make no request. Each variant passes its
 * callback along with the request.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.VideoChapterContent;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.VideoChapterModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICurrencyView;

import retrofit2.Call;

public class VideoChapterPresenter extends BasePresenter<ICurrencyView> {
     /**
      * Package-private and created with the presenter, so each presenter instance has its own
      * model.
      */
     VideoChapterModel mModel = new VideoChapterModel();

    public void getVideoChapterList(boolean isFree, String courseId) {
        if (isViewAttached() && !mModel.isNetWorkAvailable()) {
            mvpView.showToast(Const.NET_WORK_TIPS);
            mvpView.showErrorView();
            return;
        }
        // The third argument is true here and false in the Nmg variant; it is forwarded to the
        // model unchanged.
        mModel.getVideoChapterList(isFree, courseId,true, new GetDatasResponseCallBack<VideoChapterContent>() {
            @Override
            public void successed(VideoChapterContent videoChapterContent) {
                if (isViewAttached()) {
                    mvpView.onBindView(videoChapterContent);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (isViewAttached()) {
                    mvpView.onFailed(call, t, errorNo, strMsg);
                }
            }
        });
    }
    /**
     * Same flow as getVideoChapterList, except for the model method called and the fixed false
     * flag.
     */
    public void getNmgVideoChapterList(boolean isFree, String courseId) {
        if (isViewAttached() && !mModel.isNetWorkAvailable()) {
            mvpView.showToast(Const.NET_WORK_TIPS);
            mvpView.showErrorView();
            return;
        }
        mModel.getNmgVideoChapterList(isFree, courseId,false, new GetDatasResponseCallBack<VideoChapterContent>() {
            @Override
            public void successed(VideoChapterContent videoChapterContent) {
                if (isViewAttached()) {
                    mvpView.onBindView(videoChapterContent);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (isViewAttached()) {
                    mvpView.onFailed(call, t, errorNo, strMsg);
                }
            }
        });
    }
}
