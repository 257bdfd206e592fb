/*
 * Fetches a school's evaluations through SchoolAllEvaluationModel and binds the Evaluation result
 * to an attached ICurrencyView.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.register.Evaluation;
import com.bj1580.fuse.model.SchoolAllEvaluationModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICurrencyView;

import retrofit2.Call;

/**
 * Loads all evaluations of one school, from the first page again when isRefresh is set.
 */
public class SchoolAllEvaluationPresenter extends BasePresenter<ICurrencyView>{
    private SchoolAllEvaluationModel mModel;

    public SchoolAllEvaluationPresenter(){
        mModel = new SchoolAllEvaluationModel();
    }

    /**
     * When offline it only shows the error view. A failed request first passes call, t, serverCode
     * and errorMsg to onFailed and then shows the error view. The network check is skipped when no
     * view is attached.
     */
    public void getSchoolEvaluation(boolean isRefresh, Long schoolId){
        if (isViewAttached()){
            if (!mvpView.isNetWorkAvailable()){
                mvpView.showErrorView();
                return;
            }
        }
        mModel.setResponseCallBack(new GetDatasResponseCallBack<Evaluation>() {
            @Override
            public void successed(Evaluation evaluation) {
                if (isViewAttached()){
                    mvpView.onBindView(evaluation);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int serverCode, String errorMsg) {
                if (isViewAttached()){
                    mvpView.onFailed(call, t, serverCode, errorMsg);
                    mvpView.showErrorView();
                }
            }
        });
        mModel.getSchoolEvaluation(isRefresh, schoolId);
    }
}
