/*
 * Loads training data for a school, or courses for a class type, through one TrainingModel and
 * reports to an attached ISchoolAllTrainingView. Both methods call setResponseCallBack on that
 * same model object, and each installs a callback for its own result type just before it starts
 * its request. Offline and failed loads end in showErrorView.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.register.TrainingBean;
import com.bj1580.fuse.bean.register.TrainingContentBean;
import com.bj1580.fuse.model.TrainingModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ISchoolAllTrainingView;

import java.util.List;

import retrofit2.Call;

public class SchoolAllTrainingPresenter extends BasePresenter<ISchoolAllTrainingView<TrainingContentBean>> {
    private TrainingModel mModel;
    public SchoolAllTrainingPresenter(){
        mModel = new TrainingModel();
    }

    /**
     * isRefresh, schoolId and isCommon go to getSchoolTraining unchanged; a failure reaches
     * onFailed with its details before the error view is shown.
     */
    public void getAllTraining(boolean isRefresh, Long schoolId, boolean isCommon){
        if (isViewAttached()){
            if (!mvpView.isNetWorkAvailable()){
                mvpView.showErrorView();
                return;
            }
        }

        mModel.setResponseCallBack(new GetDatasResponseCallBack<TrainingContentBean>() {
            @Override
            public void successed(TrainingContentBean result) {
                if (isViewAttached()){
                    mvpView.onBindView(result);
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
        mModel.getSchoolTraining(isRefresh, schoolId, isCommon);
    }

    /**
     * classType goes to the model unchanged; a failed course load calls onCourseFailed with no
     * details, then showErrorView.
     */
    public void getCourseTraining(String classType){
        if (isViewAttached()){
            if (!mvpView.isNetWorkAvailable()){
                mvpView.showErrorView();
                return;
            }
        }
        mModel.setResponseCallBack(new GetDatasResponseCallBack<List<TrainingBean>>() {
            @Override
            public void successed(List<TrainingBean> result) {
                if (isViewAttached()){
                    mvpView.onCourseTraining(result);
                }

            }

            @Override
            public void failed(Call call, Throwable t, int serverCode, String errorMsg) {
                if (isViewAttached()){
                    mvpView.onCourseFailed();
                    mvpView.showErrorView();
                }
            }
        });
        mModel.getCourseTraining(classType);
    }
}
