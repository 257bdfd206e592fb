/*
 * Requests one page of a school's evaluations and keeps the page index and the server's page size
 * between calls, so each load-more continues from the page before it. A refresh resets the index
 * to 0 and any other call advances it by one. If a load-more fails, the index steps back, so a
 * retry asks for the same page again. Results and errors go to callBack.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.bean.register.Evaluation;
import com.bj1580.fuse.bean.register.SchoolDetailCondition;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class SchoolAllEvaluationModel extends BaseModel {

    /**
     * Zero-based index of the most recent request. Both callbacks read it, so a failure can undo
     * the advance.
     */
    private int pageNumber = 0;
    private int pageSize;

    /**
     * 获取驾校评价信息
     */
    public void getSchoolEvaluation(final boolean isRefresh, Long schoolId) {
        Map<String, Object> params = new HashMap<String, Object>(2);
        params.put("condition", new SchoolDetailCondition(schoolId));
        Pageable pageable = new Pageable();
        if (isRefresh) {
            pageNumber = 0;
        } else {
            pageNumber++;
        }
        pageable.setPageNumber(pageNumber);
        // Zero means no response has reported a page size yet, so the first request leaves the
        // Pageable's own size in place.
        if (pageSize != 0) {
            pageable.setPageSize(pageSize);
        }
        params.put("pageable", pageable);

        EcarCallBack<BaseBean, Evaluation> callback = new EcarCallBack<BaseBean, Evaluation>() {
            @Override
            protected void onSucess(Evaluation evaluation) {
                // Keep the server's page size so that later requests ask for pages of the same
                // length.
                pageSize = evaluation.getPage().getPageSize();
                callBack.successed(evaluation);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                // Only a load-more advanced the index, so only a load-more undoes it. For example,
                // a failed request for page 2 sets the index back to 1, so the next call asks for
                // page 2 again. The index never goes below 0.
                if (!isRefresh) {
                    if (pageNumber > 0) {
                        pageNumber--;
                    }
                }
                callBack.failed(call, t, errorCode, msg);
            }
        };
        HttpUtils.getInstance().getCall("/res/school/getEvaluationList", GsonUtil.Map2Json(params), callback);
    }
}
