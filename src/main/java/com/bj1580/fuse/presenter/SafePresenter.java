package com.bj1580.fuse.presenter;

import android.support.annotation.Nullable;

import com.bj1580.fuse.model.SafeModel;
import com.bj1580.fuse.model.SafeVideoContent;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICurrencyView;

import retrofit2.Call;

/**
 * Loads a page of safety videos by name; isRefresh restarts at page 0, otherwise the next page.
 */
public class SafePresenter extends BasePresenter<ICurrencyView<SafeVideoContent>> {


    SafeModel mModel = new SafeModel();

    public SafePresenter(){
    }

    public void getSafeVideoByName(String videoName, boolean isRefresh){
        if (isViewAttached()){
            // Offline with a view attached, this returns silently, even when isRefresh is true.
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
        mModel.getSafeVideo(videoName, isRefresh);
    }
}
