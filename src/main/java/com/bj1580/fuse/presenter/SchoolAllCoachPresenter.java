/*
 * Loads a school's coaches through CoachModel and binds the SchoolCoachContentBean result to an
 * attached view.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.register.SchoolCoachContentBean;
import com.bj1580.fuse.model.CoachModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICurrencyView;

import retrofit2.Call;

public class SchoolAllCoachPresenter extends BasePresenter<ICurrencyView>{
    private CoachModel mModel;
    public SchoolAllCoachPresenter(){
        mModel = new CoachModel();
    }

    /**
     * Being offline and a failed request both end in showErrorView, and no failure details reach
     * the view. With no view attached, the request is sent without a network check. isPull,
     * schoolId and special go to the model unchanged.
     */
    public void getAllCoach(boolean isPull, Long schoolId, boolean special){
        if (isViewAttached()){
            if (!mvpView.isNetWorkAvailable()){
                mvpView.showErrorView();
                return;
            }
        }
        mModel.setResponseCallBack(new GetDatasResponseCallBack<SchoolCoachContentBean>() {
            @Override
            public void successed(SchoolCoachContentBean result) {
                if (isViewAttached()){
                    mvpView.onBindView(result);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int serverCode, String errorMsg) {
                if (isViewAttached()){
                    mvpView.showErrorView();
                }
            }
        });
        mModel.getAllCoach(isPull,schoolId, special);
    }
}
