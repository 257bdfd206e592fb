/*
 * Uploads an exam score and fetches the data for the result screen header through
 * PracticeExamResultModel. upLoadScore installs a GetDatasResponseCallBack before calling the
 * model. getHeadBackgroundData instead passes an IGetHeadBackgroundData listener with the call and
 * forwards its four values to the view while a view is attached.
 */
package com.bj1580.fuse.presenter;

import android.content.Context;

import com.bj1580.fuse.model.PracticeExamResultModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IPracticeExamResultView;

import retrofit2.Call;

public class PracticeExamResultPresenter extends BasePresenter<IPracticeExamResultView> {

    /** 考试成绩上传模块 */
    private PracticeExamResultModel mResultModel = new PracticeExamResultModel();

    /**
     * 上传成绩
     * @param code     考试的模块分类 （D或C1或C2或C3）
     * @param score    考试得分
     */
    public void upLoadScore(String code , int score,String time , String type){
        // When an attached view is offline, the upload is skipped and neither upLoadScoreSucceed
        // nor upLoadScoreFailed is called.
        if(isViewAttached()&&!mvpView.isNetWorkAvailable()){
            return;
        }

        mResultModel.setResponseCallBack(new GetDatasResponseCallBack<Boolean>() {
            @Override
            public void successed(Boolean result) {
                if (isViewAttached()){
                    // The Boolean from the model is passed on as received, so the view decides
                    // what a false result means.
                    mvpView.upLoadScoreSucceed(result);
                }
            }

            @Override
            public void failed(Call call, Throwable throwable, int code, String message) {
                if (isViewAttached()){
                    mvpView.upLoadScoreFailed();
                }
            }
        });

        mResultModel.upLoadScore(code,score,time,type);
    }


    /**
     * No network check precedes this call; the Context and user id go to the model unchanged.
     */
    public void getHeadBackgroundData(Context context, int userId){
        mResultModel.getHeadBackgroundData(context, userId, new IGetHeadBackgroundData() {
            @Override
            public void headBackgroundData(String backgroundUrl, int totalScore, int week, int areaTotal) {
                if (isViewAttached()) {
                    mvpView.setHeadBackground(backgroundUrl, totalScore, week, areaTotal);
                }
            }
        });
    }

    /**
     * The model uses this listener to return the header values in a fixed order: background URL,
     * total score, week and area total.
     */
    public interface IGetHeadBackgroundData{
        void headBackgroundData(String backgroundUrl, int totalScore, int week, int areaTotal);
    }

}
