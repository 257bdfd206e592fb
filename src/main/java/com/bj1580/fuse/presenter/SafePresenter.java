package com.bj1580.fuse.presenter;

import android.support.annotation.Nullable;

import com.bj1580.fuse.model.SafeModel;
import com.bj1580.fuse.model.SafeVideoContent;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICurrencyView;

import retrofit2.Call;

/**
 * Loads a safety video's content by name, from cache when isCache is set.
 */
public class SafePresenter extends BasePresenter<ICurrencyView<SafeVideoContent>> {


    SafeModel mModel = new SafeModel();

    public SafePresenter(){
    }

    public void getSafeVideoByName(String videoName, boolean isCache){
        if (isViewAttached()){
            // Offline with a view attached, this returns silently, even when isCache is true.
            if (!mvpView.isNetWorkAvailable()) return;
        }
        mModel.setResponseCallBack(new GetDatasResponseCallBack<SafeVideoContent>() {
            @Override
            public void successed(@Nullable SafeVideoContent result) {
                if (isViewAttached()){
                    mvpView.onBindView(result);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int serverCode, String errorMsg) {
                if (isViewAttached()){
                    // The loading indicator is hidden before the error view is shown.
                    mvpView.hideLoading();
                    mvpView.showErrorView();
                }
            }
        });
        mModel.getSafeVideo(videoName, isCache);
    }
}
