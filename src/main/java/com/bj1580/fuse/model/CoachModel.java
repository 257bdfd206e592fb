/*
 * Loads one school's coach list, either in a single request or page by page. Two fields hold
 * paging state between calls. The page number is reset or advanced on each call and rolled back
 * when a load-more fails. The page size is learned from each successful response and sent back in
 * later paged requests. Results and failures go to the callBack field read from BaseModel.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.bean.register.SchoolCoachContentBean;
import com.bj1580.fuse.bean.register.SchoolDetailCondition;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class CoachModel extends BaseModel {
    private int mPageNumber;
    /**
     * Zero until a response reports a size; while it is zero, no size is set on the Pageable.
     */
    private int mPageSize;

    public CoachModel() {
        mPageNumber = 0;
        mPageSize = 0;
    }

    /**
     * @param isPull       判断上拉或者下拉
     * @param schoolId     学校Id
     * @param special      special标识，为true时不分页
     */
    public void getAllCoach(final boolean isPull, Long schoolId, boolean special) {
        Map<String, Object> map = new HashMap<>();
        map.put("condition", new SchoolDetailCondition(schoolId));
        // With special set, no pageable is sent and the page counter is left
        // untouched.
        if (!special) {
            Pageable pageable = new Pageable();
            if (isPull) {
                mPageNumber = 0;
            } else {
                mPageNumber++;
            }
            pageable.setPageNumber(mPageNumber);
            // Until the first success, the Pageable keeps its own default size. After that, the
            // size the server reported is sent back so that later pages keep the same length.
            if (mPageSize != 0) {
                pageable.setPageSize(mPageSize);
            }
            map.put("pageable", pageable);
        }

        map.put("special", special);
        EcarCallBack<BaseBean, SchoolCoachContentBean> callBack = new EcarCallBack<BaseBean, SchoolCoachContentBean>() {
            @Override
            protected void onSucess(SchoolCoachContentBean data) {
                // Stores the server's page size for the next paged request; this also happens
                // after a special request.
                mPageSize = data.getPageSize();
                CoachModel.this.callBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorNo, String strMsg) {
                // Only a load-more advanced the counter, so only a load-more rolls it back. The >
                // 0 check keeps it from going below zero.
                if (!isPull && mPageNumber > 0) {
                    mPageNumber--;
                }
                CoachModel.this.callBack.failed(call, t, errorNo, strMsg);
            }
        };

        HttpUtils.getInstance().getCall("/res/school/getSchoolCoachList", GsonUtil.Map2Json(map), callBack);
    }
}
