/*
 * Prepares practice exam questions and uploads answer records through PracticeExamModel.
 * getQuestionBank runs no network check. It hands the model a QuestionSqlManager along with the
 * random parameter, count, type, class id and subject id, and only a non-null result reaches the
 * view.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.QuestionBankBean;
import com.bj1580.fuse.dao.db.QuestionSqlManager;
import com.bj1580.fuse.model.AdvertModel;
import com.bj1580.fuse.model.PracticeExamModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IPracticeExamView;
import com.sylatia.utils.VerifyUtil;

import java.util.List;

import retrofit2.Call;

public class PracticeExamPresenter extends BasePresenter<IPracticeExamView> {

    private PracticeExamModel mPracticeExamModel = new PracticeExamModel();

    private AdvertModel mAdvertModel = new AdvertModel();
    /**
     * 获取题库数据
     * @param type  题库类型
     * @param mRandomParam
     */
    public void getQuestionBank(QuestionSqlManager mQuestionSqlManager, int mRandomParam, int num, String type, int classId, int subId){

        // Any type that VerifyUtil.isEmpty reports as empty is replaced by "C" before it reaches
        // the model.
        if (VerifyUtil.isEmpty(type)){
            type = "C";
        }

        mPracticeExamModel.setResponseCallBack(new GetDatasResponseCallBack<List<QuestionBankBean>>() {
            @Override
            public void successed(List<QuestionBankBean> result) {
                // A null list is dropped, so the view is only called with an actual list.
                if(result!=null&&isViewAttached()){
                    mvpView.getQuestionBankSucceed(result);
                }
            }

            @Override
            public void failed(Call call, Throwable throwable, int code, String message) {

            }
        });

        mPracticeExamModel.getQuestionBank(mQuestionSqlManager,mRandomParam,num,type,classId,subId);
    }


    /**
     * 上传答题记录
     */
    public void upLoadQuestionLog(){

        // When an attached view is offline the upload is skipped without feedback; this method
        // passes no data of its own to the model.
        if(isViewAttached()&&!mvpView.isNetWorkAvailable()){
            return;
        }

        mPracticeExamModel.upLoadQuestionLog();
    }

}
