/*
 * Requests school and coach evaluation lists from /res/school/getEvaluationList, and a coach's
 * evaluation counts from /oa/orderComment/coachCommentCount. Both list methods share one
 * pageNumber counter. A refresh sets it to 0, a load-more advances it before sending, and a
 * failure moves it back by one unless it is already 0. Calling the two list methods alternately on
 * one instance therefore moves the same counter. List results and failures go to the callBack
 * inherited from BaseModel, while counts go to the callback passed in.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.CoachEvaluateCount;
import com.bj1580.fuse.bean.CoachEvaluationContent;
import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.bean.register.Evaluation;
import com.bj1580.fuse.bean.register.SchoolDetailCondition;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 校区评价 和 教练评价 模型
 *
 * @Package com.bj1580.fuse.model
 */
public class EvaluationModel extends BaseModel{

    /**
     * 分页查询加载时用到的参数
     */
    private int pageNumber = 0;
    /**
     * Zero means no page size has been learned yet, so the request leaves the page size unset. A
     * school-list success that carries a page object stores that page's size here for later
     * requests.
     */
    private int pageSize = 0;
    private Integer currentType;//当前类型，由于分页加载中途会切换类型，所以需要判断

    /**
     * 校区评价列表
     *
     * @param evaType      评价类型
     * @param schoolId     当前校区ID
     * @param coachId      当前教练ID,如果是教练评价，那么需要传这个参数
     * @param isCoachEvaluation 是否是教练页面
     * @param isRefresh 是否从第0页重新加载
     */
    public void getSchoolEvaluation(Integer evaType, Long schoolId,Long coachId,boolean isCoachEvaluation,boolean isRefresh) {
        // A type change zeroes the counter before the paging step below. On the school list, the
        // page sent is then 0 on refresh and 1 otherwise.
        if (evaType != currentType) {
            pageNumber = 0;
        }
        currentType = evaType;

        Map<String, Object> map = new HashMap<>(3);
        SchoolDetailCondition condition = new SchoolDetailCondition();
        condition.coachId = coachId;//教练ID
        condition.schoolId = schoolId;//校区ID
        condition.evaluationType = evaType;//评价类型

        map.put("condition", condition);
        map.put("special",isCoachEvaluation);//指明是否是教练页面

        Pageable pageable ;
        if(!isCoachEvaluation){//当为教练页面的时候将不用分页
            pageable = new Pageable();
            // For example, after pages 0 and 1 have loaded, a load-more sends 2. A refresh sends 0
            // however many pages were loaded.
            pageNumber = isRefresh ? 0 : pageNumber + 1;
            pageable.setPageNumber(pageNumber);
            if(pageSize != 0) {
                pageable.setPageSize(pageSize);
            }
            map.put("pageable",pageable);
        }

        EcarCallBack<BaseBean, Evaluation> ecarCallBack = new EcarCallBack<BaseBean, Evaluation>() {
            @Override
            protected void onSucess(Evaluation evaluation) {
                // A response without a page object leaves the learned page size as it was.
                if(null!=evaluation.getPage()){
                    pageSize = evaluation.getPage().getPageSize();
                }
                callBack.successed(evaluation);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable throwable, int errorCode, String message) {
                // The floor at 0 keeps a failed refresh from leaving the counter at -1. After a
                // failed load-more of page 3, the counter is 2, so the next load-more asks for 3
                // again.
                if (pageNumber > 0) {
                    pageNumber--;
                }
                callBack.failed(call,throwable,errorCode,message);
            }
        };

        HttpUtils.getInstance().getCall("/res/school/getEvaluationList", GsonUtil.Map2Json(map), ecarCallBack);
    }

    /**
     * 获取教练评价次数
     * @param coachId  指定教练id
     * @param responseCallBack
     */
    public void getCoachEvaluateCount(Long coachId, final GetDatasResponseCallBack<CoachEvaluateCount> responseCallBack) {
        Map<String,Object> map = new HashMap<>();
        map.put("coachId",coachId);

        // Results of this call go to responseCallBack, not to the inherited callBack that receives
        // the list results.
        EcarCallBack<BaseBean, CoachEvaluateCount> callBack = new EcarCallBack<BaseBean, CoachEvaluateCount>() {
            @Override
            protected void onSucess(CoachEvaluateCount coachEvaluateCount) {
                responseCallBack.successed(coachEvaluateCount);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable throwable, int errorCode, String message) {
                responseCallBack.failed(call, throwable, errorCode, message);
            }
        };

        HttpUtils.getInstance().getCall("/oa/orderComment/coachCommentCount", GsonUtil.Map2Json(map), callBack);
    }

    /**
     * 获取教练评论
     * @param isRefresh 是否从第0页重新加载
     * @param coachId  教练ID
     * @param score 评论等级类型
     */
    public void getCoachEvaluate(boolean isRefresh, Long schoolId, Long coachId, Integer score) {
        // Unlike the school list, this sends no special flag and no page size, and it leaves
        // currentType untouched. A later school-list call compares against whatever type that call
        // last recorded.
        Map<String, Object> map = new HashMap<>(2);
        SchoolDetailCondition condition = new SchoolDetailCondition();
        condition.schoolId = schoolId;
        condition.coachId = coachId;
        condition.evaluationType = score;//评价类型
        map.put("condition", condition);

        Pageable pageable = new Pageable();
        pageNumber = isRefresh ? 0 : pageNumber + 1;
        pageable.setPageNumber(pageNumber);
        map.put("pageable",pageable);

        EcarCallBack<BaseBean, CoachEvaluationContent> callBackData = new EcarCallBack<BaseBean, CoachEvaluationContent>() {
            @Override
            protected void onSucess(CoachEvaluationContent coachEvaluationContent) {
                callBack.successed(coachEvaluationContent);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable throwable, int errorCode, String message) {
                // This uses the same rollback as the school list: a failed page 2 returns the
                // counter to 1, so the retry asks for 2.
                if (pageNumber > 0) {
                    pageNumber--;
                }
                callBack.failed(call, throwable, errorCode, message);
            }
        };

        HttpUtils.getInstance().getCall("/res/school/getEvaluationList", GsonUtil.Map2Json(map), callBackData);
    }
}
