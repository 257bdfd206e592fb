/*
 * Gathers the parts of a school's detail page from four models: SchoolDetailsModel,
 * BlackDataModel, CoachModel and EvaluationModel. It also lets the user bind that school to their
 * settings. getSchoolDetailData installs all four callbacks before it starts any request, and each
 * success goes to its own view method, so the view fills in each part on its own. The
 * MySettingModel used for binding is created on first use.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.BlackContent;
import com.bj1580.fuse.bean.register.Evaluation;
import com.bj1580.fuse.bean.register.SchoolCoachContentBean;
import com.bj1580.fuse.bean.register.SchoolDetailBean;
import com.bj1580.fuse.model.BlackDataModel;
import com.bj1580.fuse.model.CoachModel;
import com.bj1580.fuse.model.EvaluationModel;
import com.bj1580.fuse.model.MySettingModel;
import com.bj1580.fuse.model.SchoolDetailsModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ISchoolDetailsView;

import retrofit2.Call;

public class SchoolDetailsPresenter extends BasePresenter<ISchoolDetailsView>{
    private SchoolDetailsModel schoolDetailsModel;
    private EvaluationModel evaluationModel;
    private BlackDataModel blackModel;
    private CoachModel coachModel;
    private MySettingModel mySettingModel;

    /**
     * The four detail models are built here; mySettingModel is not built here, and only
     * updateUserSchool uses it.
     */
    public SchoolDetailsPresenter(){
        schoolDetailsModel = new SchoolDetailsModel();
        evaluationModel = new EvaluationModel();
        blackModel = new BlackDataModel();
        coachModel = new CoachModel();
    }

    public void getSchoolDetailData(Long schoolId, Long userId, boolean isRefresh){
        if (isViewAttached()){
            // One offline check covers all four requests; with no view attached, all four are sent
            // without it.
            if (!mvpView.isNetWorkAvailable()){
                mvpView.showErrorView();
                return;
            }
        }

        schoolDetailsModel.setResponseCallBack(new GetDatasResponseCallBack<SchoolDetailBean>() {
            @Override
            public void successed(SchoolDetailBean result) {
                if (isViewAttached()){
                    mvpView.getSchoolDetailsSuccess(result);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int serverCode, String errorMsg) {

            }
        });

        blackModel.setResponseCallBack(new GetDatasResponseCallBack<BlackContent>() {
            @Override
            public void successed(BlackContent result) {
                if (isViewAttached()){
                    mvpView.getBlackDataSuccess(result);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int serverCode, String errorMsg) {

            }
        });

        coachModel.setResponseCallBack(new GetDatasResponseCallBack<SchoolCoachContentBean>() {
            @Override
            public void successed(SchoolCoachContentBean result) {
                if (isViewAttached()){
                    mvpView.getCoachesSuccess(result);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int serverCode, String errorMsg) {

            }
        });

        evaluationModel.setResponseCallBack(new GetDatasResponseCallBack<Evaluation>() {
            @Override
            public void successed(Evaluation evaluation) {
                if (isViewAttached()){
                    mvpView.getEvaluationsSuccess(evaluation);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int serverCode, String errorMsg) {

            }
        });

        // schoolId goes to every request, but userId goes only to the school detail request.
        schoolDetailsModel.getSchoolDetail(schoolId, userId);

        // isRefresh is passed on to the black info, coach and evaluation requests, but not to
        // getSchoolDetail.
        blackModel.getBlackInfo(true,schoolId,isRefresh);

        // The first argument is isPull, so coaches are read from the first page.
        coachModel.getAllCoach(true, schoolId, isRefresh);

        // The two nulls and the trailing true are fixed values; only schoolId and isRefresh come
        // from the caller.
        evaluationModel.getSchoolEvaluation(null, schoolId,null,isRefresh,true);

    }


    public void updateUserSchool(Long schoolId){
        if (mySettingModel == null){
            mySettingModel = new MySettingModel();
        }
        if (isViewAttached()) {
            // When offline with a view attached, this returns without telling the view.
            if (!mvpView.isNetWorkAvailable()) return;
        }
        mySettingModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
            @Override
            public void successed(Object result) {
                // Success and failure each give the view a signal with no data.
                if (isViewAttached()){
                    mvpView.onBindingSchoolSucess();
                }
            }

            @Override
            public void failed(Call call, Throwable t, int serverCode, String errorMsg) {
                if (isViewAttached()){
                    mvpView.onBindingSchoolFaile();
                }
            }
        });
        // Only schoolId is supplied; the first three arguments are null.
        mySettingModel.updateUserInfo(null, null, null, schoolId);
    }



}
