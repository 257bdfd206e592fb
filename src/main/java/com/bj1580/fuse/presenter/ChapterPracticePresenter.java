/*
 * Loads chapter entries for a subject and licence type through a model that also receives the
 * question database manager, then passes the list to the view. On failure the loading indicator is
 * hidden.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.ChapterBean;
import com.bj1580.fuse.dao.db.QuestionSqlManager;
import com.bj1580.fuse.model.ChapterPracticeModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IChapterPracticeView;
import com.sylatia.utils.VerifyUtil;

import java.util.List;

import retrofit2.Call;

public class ChapterPracticePresenter extends BasePresenter<IChapterPracticeView> {

    private ChapterPracticeModel mChapterPracticeModel;

    public ChapterPracticePresenter() {
        mChapterPracticeModel = new ChapterPracticeModel();
    }


    public void getData(QuestionSqlManager questManager, int subId, String licenseType, int number) {
        // An empty licenseType falls back to "C", so getData(m, 1, "", 10) requests the "C" data
        // with subId 1 and number 10.
        String carType = licenseType;
        if (VerifyUtil.isEmpty(licenseType)) {
            carType = "C";
        }

        // Unlike the other presenters, this one makes no network check before requesting.
        mChapterPracticeModel.setResponseCallBack(new GetDatasResponseCallBack<List<ChapterBean>>() {
            @Override
            public void successed(List<ChapterBean> data) {
                if (isViewAttached()) {
                    mvpView.getDataSucceed(data);
                }
            }

            @Override
            public void failed(Call call, Throwable error, int code, String msg) {
                if (isViewAttached()) {
                    mvpView.hideLoading();
                }
            }
        });
        mChapterPracticeModel.getData(questManager, subId, carType, number);
    }
}
