/*
 * Requests a driving school's training-site list and a course-site list, then passes each result
 * or failure to the callBack inherited from BaseModel. Every request builds a parameter map, turns
 * it into JSON with GsonUtil.Map2Json and sends it through the HttpUtils singleton's getCall with
 * an anonymous EcarCallBack. getSchoolTraining keeps pageNumber and pageSize across calls on the
 * same instance, so repeated non-refresh calls move forward one page at a time, and a failed call
 * steps the page back.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.bean.register.SchoolDetailCondition;
import com.bj1580.fuse.bean.register.TrainingBean;
import com.bj1580.fuse.bean.register.TrainingContentBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 描述：练车场地 model
 */

public class TrainingModel extends BaseModel {

    //页数
    private int pageNumber = 0;
    //一页的总的条数
    private int pageSize = 0;

    /**
     * @param isRefresh 当前是否为刷新
     * @param schoolId  驾校id
     * @param isCommon  是否是练车场地
     */
    public void getSchoolTraining(final boolean isRefresh, Long schoolId, boolean isCommon) {
        HttpUtils mHttpUtils = HttpUtils.getInstance();

        //无论是否用拉动分页,总会携带此参数
        Map<String, Object> params = new HashMap<>(3);
        // schoolId is unboxed here, so a null schoolId throws NullPointerException before any
        // request is sent.
        params.put("condition", new SchoolDetailCondition(schoolId.longValue()));
        //如果使用上拉分页则需添加该字段
        if (!isCommon) {
            Pageable pageable = new Pageable();
            // A refresh restarts at page 0; otherwise the page after the last one sent is
            // requested, e.g. after pages 0 and 1 this sends 2. The field is advanced before the
            // response arrives so the failure handler can undo it.
            int pageNumber = isRefresh ? 0 : this.pageNumber + 1;
            this.pageNumber = pageNumber;
            pageable.setPageNumber(pageNumber);
            // pageSize stays 0 until a successful response supplies one; while it is 0, no size is
            // set on the Pageable.
            if (pageSize != 0) {
                pageable.setPageSize(pageSize);
            }
            params.put("pageable", pageable);
        }
        // special carries isCommon unchanged, so it is true exactly when no pageable was attached
        // above.
        params.put("special", isCommon);
        EcarCallBack<BaseBean, TrainingContentBean> callBack =
                new EcarCallBack<BaseBean, TrainingContentBean>() {
                    @Override
                    protected void onSucess(TrainingContentBean trainingContentBean) {
                        // Remembers the page size the server returned so the next paged request
                        // asks for the same size.
                        pageSize = trainingContentBean.getPageSize();
                        TrainingModel.this.callBack.successed(trainingContentBean);
                    }

                    @Override
                    protected void onEcarFailure(Call<BaseBean> call, Throwable e, int eCode, String httpStatusStr) {
                        //请求失败,还原page
                        if (!isRefresh && pageNumber > 0) {
                            --pageNumber;
                        }
                        TrainingModel.this.callBack.failed(call, e, eCode, httpStatusStr);
                    }
                };
        String methodName = "/res/school/getSchoolTrainingSateList";
        mHttpUtils.getCall(methodName, GsonUtil.Map2Json(params), callBack);
    }

    /**
     * Sends isLearning as the type parameter and forwards the TrainingBean list unchanged; it
     * reads and writes no paging state.
     */
    public void getCourseTraining(String isLearning) {
        HttpUtils mHttpUtils = HttpUtils.getInstance();
        Map<String, Object> params = new HashMap<>(1);
        params.put("type", isLearning);
        EcarCallBack<BaseBean, List<TrainingBean>> callBack = new EcarCallBack<BaseBean, List<TrainingBean>>() {

            @Override
            protected void onSucess(List<TrainingBean> trainingBeen) {
                TrainingModel.this.callBack.successed(trainingBeen);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable e, int eCode, String httpStatusStr) {
                TrainingModel.this.callBack.failed(call, e, eCode, httpStatusStr);
            }
        };
        String methodName = "/res/school/getCourseSiteLs";
        mHttpUtils.getCall(methodName, GsonUtil.Map2Json(params), callBack);
    }
}
