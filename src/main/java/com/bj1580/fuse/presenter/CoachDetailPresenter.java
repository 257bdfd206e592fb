/*
 * Fetches a coach's detail, a page of the coach's evaluations and the coach's evaluation count,
 * then passes each result to the attached coach-detail view through a model callback. The detail
 * and evaluation requests set their callback on the model before they start the call. The count
 * request passes its callback along with the call itself. Every view call inside a callback first
 * checks that a view is still attached, so a result that arrives after the view has gone is
 * dropped. When an attached view reports no network, each method returns before anything is sent.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.CoachEvaluateCount;
import com.bj1580.fuse.bean.CoachEvaluationContent;
import com.bj1580.fuse.bean.register.SchoolCoach;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.CoachDetailModel;
import com.bj1580.fuse.model.EvaluationModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICoachDetailView;

import retrofit2.Call;

public class CoachDetailPresenter extends BasePresenter<ICoachDetailView> {
    private CoachDetailModel mCoachDetailModel = new CoachDetailModel();
    /**
     * Shared by the evaluation-page request, which sets a callback on it, and the evaluation-count
     * request, which hands its callback in directly.
     */
    private EvaluationModel mEvaluationModel = new EvaluationModel();

    /**
     * Only the detail request tells the user that the network is missing and ends the loading
     * state; the other two methods return silently.
     */
    public void getCoachDetail(Long schoolId) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            mvpView.showToast(Const.NET_WORK_TIPS);
            mvpView.hideLoading();
            return;
        }

        mCoachDetailModel.setResponseCallBack(new GetDatasResponseCallBack<SchoolCoach>() {
            @Override
            public void successed(SchoolCoach schoolCoach) {
                if(isViewAttached()){
                    mvpView.onBindView(schoolCoach);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if(isViewAttached()){
                    mvpView.onFailed(call, t, errorNo, strMsg);
                }
            }
        });
        mCoachDetailModel.getCoachDetail(schoolId);
    }

    /**
     * isRefresh, evaluateId and count are passed to the model unchanged. Pages that load go to
     * onEvaluation, and failures go to the same onFailed handler as the detail request.
     */
    public void getCoachEvaluation(boolean isRefresh, Long schoolCoachId, Long evaluateId, Integer count) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            return;
        }

        mEvaluationModel.setResponseCallBack(new GetDatasResponseCallBack<CoachEvaluationContent>() {
            @Override
            public void successed(CoachEvaluationContent coachEvaluationContent) {
                if (isViewAttached()) {
                    mvpView.onEvaluation(coachEvaluationContent);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (isViewAttached()) {
                    mvpView.onFailed(call, t, errorNo, strMsg);
                }
            }
        });
        mEvaluationModel.getCoachEvaluate(isRefresh, schoolCoachId, evaluateId, count);
    }

    public void getCoachEvaluateCount(Long coachId) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            return;
        }
        mEvaluationModel.getCoachEvaluateCount(coachId, new GetDatasResponseCallBack<CoachEvaluateCount>() {
            @Override
            public void successed(CoachEvaluateCount coachEvaluateCount) {
                if (isViewAttached()) {
                    mvpView.getCoachEvaluateCountSucceed(coachEvaluateCount);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {

            }
        });
    }

}
