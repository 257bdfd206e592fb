/*
 * Presenter that loads a course's video sections and marks a section as studied for a user, both
 * through one lazily built VideoSectionModel. Each method creates the model if needed, checks
 * connectivity on it, installs its callback and then sends its request. Both results go to
 * ICurrencyView.onBindView, so the view receives either a List of VideoSectionBean or the raw
 * study-mark reply through the same method.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.VideoSectionBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.VideoSectionModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICurrencyView;

import java.util.List;

import retrofit2.Call;

public class VideoSectionPresenter extends BasePresenter<ICurrencyView> {
    /**
     * Null until the first call of either method; both methods create it the same way.
     */
    private VideoSectionModel mModel;


    public void getVideoSection(Long courseId) {
        if (mModel == null) {
            mModel = new VideoSectionModel();
        }
        if (isViewAttached() && !mModel.isNetWorkAvailable()) {
            mvpView.showToast(Const.NET_WORK_TIPS);
            mvpView.showErrorView();
            return;
        }
        mModel.setResponseCallBack(new GetDatasResponseCallBack<List<VideoSectionBean>>() {
            @Override
            public void successed(List<VideoSectionBean> videoSectionBeen) {
                if (isViewAttached()) {
                    mvpView.onBindView(videoSectionBeen);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (isViewAttached()) {
                    mvpView.onFailed(call, t, errorNo, strMsg);
                }
            }
        });
        mModel.getVideoSection(courseId);
    }

    public void putVideoIsStudy(Long sectionId, Long userId) {
        if (mModel == null) {
            mModel = new VideoSectionModel();
        }
        // Offline, marking a section as studied only shows the toast, while getVideoSection also
        // shows the error view.
        if (isViewAttached() && !mModel.isNetWorkAvailable()) {
            mvpView.showToast(Const.NET_WORK_TIPS);
            return;
        }
        // The study reply is bound as a plain Object, so the view can tell it from a section list
        // only by its type.
        mModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {

            @Override
            public void successed(Object o) {
                if (isViewAttached()) {
                    mvpView.onBindView(o);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (isViewAttached()) {
                    mvpView.onFailed(call, t, errorNo, strMsg);
                }
            }
        });
        mModel.putVideoIsStudy(sectionId, userId);
    }
}
