/*
 * Loads community feed lists from three sources, new, hot and elite, each backed by its own model
 * but following the same steps. If an attached view has no network, it gets showErrorView and no
 * request is made. Otherwise the model is called with the id, the tag id and the refresh flag, and
 * its untyped result is cast to a raw List. All three sources deliver success to
 * getNewFeedDatasSucceed, so the view fills the same list whichever source answered, and every
 * failure shows the error view.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.model.CommunityEliteModel;
import com.bj1580.fuse.model.CommunityFeedSupportModel;
import com.bj1580.fuse.model.CommunityHotModel;
import com.bj1580.fuse.model.CommunityNewModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICommunityView;

import java.util.List;

import retrofit2.Call;

public class CommunityFeedListPresenter extends BasePresenter<ICommunityView> {
    private CommunityNewModel mNewModel = new CommunityNewModel();
    private CommunityHotModel mHotModel = new CommunityHotModel();
    private CommunityEliteModel mEliteModel = new CommunityEliteModel();
    private CommunityFeedSupportModel mFeedSupportModel = new CommunityFeedSupportModel();

    public void getNewFeedDatas(String id, int tagId, boolean isRefresh) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            mvpView.showErrorView();
            return;
        }
        mNewModel.getFeedDatas(id, tagId, isRefresh, new GetDatasResponseCallBack() {
            @Override
            public void successed(Object object) {
                if (isViewAttached()) {
                    // The callback is untyped, so this cast succeeds only if the model delivers a
                    // List.
                    List list = (List) object;
                    mvpView.getNewFeedDatasSucceed(list);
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

    public void getHotFeedDatas(String id, int tagId, boolean isRefresh) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            mvpView.showErrorView();
            return;
        }
        mHotModel.getFeedDatas(id, tagId, isRefresh, new GetDatasResponseCallBack() {
            @Override
            public void successed(Object object) {
                // Here the cast runs before the attach check, so it happens even when the view is
                // gone; the list is then dropped.
                List list = (List) object;
                if (isViewAttached()) {
                    mvpView.getNewFeedDatasSucceed(list);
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

    public void getEliteFeedDatas(String id, int tagId, boolean isRefresh) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            mvpView.showErrorView();
            return;
        }
        mEliteModel.getFeedDatas(id, tagId, isRefresh, new GetDatasResponseCallBack() {
            @Override
            public void successed(Object object) {
                List list = (List) object;
                if (isViewAttached()) {
                    mvpView.getNewFeedDatasSucceed(list);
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
