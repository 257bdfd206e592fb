/*
 * Presenter for a course's video detail: it requests the chapter detail from VideoModel and binds
 * it to ICurrencyView, or forwards the failure. It also exposes the model's free, bought and
 * first-unstudied-video answers. These three are plain delegations to the same model instance that
 * getVideoDetail uses, with no network or view check.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.VideoChapterDetail;
import com.bj1580.fuse.bean.VideoSectionBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.VideoModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICurrencyView;

import retrofit2.Call;

public class VideoPresenter extends BasePresenter<ICurrencyView> {
    VideoModel mModel = new VideoModel();

    public void getVideoDetail(Long courseId) {
        // Offline, only the toast is shown; unlike the chapter and section presenters, the error
        // view is not.
        if (isViewAttached() && !mModel.isNetWorkAvailable()) {
            mvpView.showToast(Const.NET_WORK_TIPS);
            return;
        }
        mModel.setResponseCallBack(new GetDatasResponseCallBack<VideoChapterDetail>() {

            @Override
            public void successed(VideoChapterDetail chapterDetail) {
                if (isViewAttached()) {
                    mvpView.onBindView(chapterDetail);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (isViewAttached()) {
                    mvpView.onFailed(call, t, errorNo, strMsg);
                }
            }
        });
        mModel.getVideoDetail(courseId);
    }

    public boolean isVideoFree() {
        return mModel.isVideoFree();
    }

    public boolean isBuyed() {
        return mModel.isBuyed();
    }

    public VideoSectionBean getFirstNotStudyVideo() {
        return mModel.getFirstNotStudyVideo();
    }
}
