/*
 * Loads a user's best exam score and a paged list of scores for a ranking screen through
 * RankScoreModel. getMyBestScore installs its callback on the model before requesting.
 * getMyScoreList instead passes its callback with the call, along with the page number and
 * load-more flag. Both methods show the error view when an attached view is offline, and on
 * failure they only hide the loading indicator.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.RankScoreBean;
import com.bj1580.fuse.model.RankScoreModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IRankScoreView;

import retrofit2.Call;

public class RankScorePresenter extends BasePresenter<IRankScoreView> {

    private RankScoreModel mRankScoreModel = new RankScoreModel();

    /**
     * type selects which best score the model looks up and is forwarded unchanged.
     */
    public void getMyBestScore(int type){
        if(isViewAttached()&&!mvpView.isNetWorkAvailable()){
            mvpView.showErrorView();
            return;
        }
        mRankScoreModel.setResponseCallBack(new GetDatasResponseCallBack<Integer>() {
            @Override
            public void successed(Integer score) {
                if(isViewAttached()){
                    // The Integer is passed on as received, so a null score reaches the view
                    // unchanged.
                    mvpView.getMyBestScoreSucceed(score);
                }
            }

            @Override
            public void failed(Call call, Throwable throwable, int code, String message) {
                if(isViewAttached()){
                    mvpView.hideLoading();
                }
            }
        });

        mRankScoreModel.getMyBestScore(type);
    }

    /**
     * page and isLoadMore go to the model unchanged, with no range check here.
     */
    public void getMyScoreList(int page,boolean isLoadMore){

        if(isViewAttached()&&!mvpView.isNetWorkAvailable()){
            mvpView.showErrorView();
            return;
        }

        mRankScoreModel.getMyScoreList(page,isLoadMore, new GetDatasResponseCallBack<RankScoreBean>() {
            @Override
            public void successed(RankScoreBean data) {
                if(isViewAttached()){
                    mvpView.getMyScoreListSucceed(data);
                }
            }

            @Override
            public void failed(Call call, Throwable throwable, int code, String message) {
                if(isViewAttached()){
                    mvpView.hideLoading();
                }
            }



        });
    }
}
