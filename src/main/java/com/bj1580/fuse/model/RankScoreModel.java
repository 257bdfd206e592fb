/*
 * Fetches the user's best exam score and pages through their score history for subject one or
 * four. Subject index 0 is sent as "ONE" and any other value as "FOUR". The best score goes to the
 * inherited callBack, while history pages go to the callback passed in, and pageNum keeps the page
 * position between calls.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.RankScoreBean;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class RankScoreModel extends BaseModel {


    /**
     * Starts at 0. A load-more call to getMyScoreList moves it on one page; any other call goes
     * back to 0.
     */
    private int pageNum;

    public void getMyBestScore(int subjec) {
        String param_subject;
        if (subjec == 0) {
            param_subject = "ONE";
        } else {
            param_subject = "FOUR";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("part", param_subject);

        // This local variable shadows the inherited callBack, so the inner methods reach the field
        // through RankScoreModel.this.
        EcarCallBack<BaseBean, Integer> callBack = new EcarCallBack<BaseBean, Integer>() {
            @Override
            protected void onSucess(Integer myBestScore) {
                RankScoreModel.this.callBack.successed(myBestScore);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                RankScoreModel.this.callBack.failed(call, t, errorCode, msg);
            }
        };
        HttpUtils.getInstance().getCall("/oa/score/best", GsonUtil.Map2Json(params), callBack);

    }


    /**
     * Reports to responseCallBack, not the shared callBack. Without isLoadMore, the first page is
     * requested.
     */
    public void getMyScoreList(int subjec, boolean isLoadMore, GetDatasResponseCallBack<RankScoreBean> responseCallBack) {
        String param_subject;
        if (subjec == 0) {
            param_subject = "ONE";
        } else {
            param_subject = "FOUR";
        }

        // The page number changes before the request is built, so a load-more sends the next page.
        // For example, after pages 0 and 1 a load-more sends 2.
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 0;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("part", param_subject);
        params.put("pageNum", pageNum);

        EcarCallBack<BaseBean, RankScoreBean> callBack = new EcarCallBack<BaseBean, RankScoreBean>() {
            @Override
            protected void onSucess(RankScoreBean rankScoreBean) {
                responseCallBack.successed(rankScoreBean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                responseCallBack.failed(call, t, errorCode, msg);
            }
        };
        HttpUtils.getInstance().getCall("/oa/score/list", GsonUtil.Map2Json(params), callBack);

    }
}
