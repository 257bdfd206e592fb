/*
 * Runs a community search by type and keyword and passes the typed result list to the attached
 * view's history binding.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.commnity.CommunitySearchMultiItem;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.CommunitySearchModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICommunitySearchView;

import java.util.List;

import retrofit2.Call;

public class CommunitySearchPresenter extends BasePresenter<ICommunitySearchView> {

    private CommunitySearchModel mSearchModel = new CommunitySearchModel();

    public void getSearchData(String type, String keyword) {
        // The no-network path returns only when a view is attached to be shown the toast.
        if (!mSearchModel.isNetWorkAvailable() && isViewAttached()) {
            mvpView.showToast(Const.NET_WORK_TIPS);
            mvpView.hideLoading();
            return;
        }

        // The callback is set before getSearchData starts the request; failures reach no view
        // method.
        mSearchModel.setResponseCallBack(new GetDatasResponseCallBack<List<CommunitySearchMultiItem>>() {
            @Override
            public void successed(List<CommunitySearchMultiItem> searchDataBeanList) {
                if (isViewAttached()) {
                    mvpView.bindSearchHistoryData(searchDataBeanList);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {

            }
        });
        mSearchModel.getSearchData(type, keyword);
    }
}
