/*
 * Fetches a district's school list one page at a time and searches a district's schools by name.
 * Each request is a map serialized to JSON by GsonUtil and sent through HttpUtils. Paged results
 * and failures go to the callBack field this model reads from BaseModel, while search results go
 * to the callback the caller passes in. The pageNum counter carries over between calls to
 * getSchoolListData and is rolled back when a load-more request fails.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.ChooseSchoolBean;
import com.bj1580.fuse.bean.ChooseSchoolContentBean;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ChooseSchoolModel extends BaseModel {

    /**
     * Zero-based number of the last page requested; a pull resets it and each load-more advances
     * it.
     */
    private int pageNum;

    /**
     * isPull true restarts at page 0; false asks for the next page. For example, after pages 0 and
     * 1 have loaded, a load-more sends pageNum 2.
     */
    public void getSchoolListData(final boolean isPull, int districtCode) {
        if (isPull) {
            pageNum = 0;
        } else {
            pageNum++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("districtCode", districtCode);
        map.put("pageNum", pageNum);
        EcarCallBack<BaseBean, ChooseSchoolBean> callBack = new EcarCallBack<BaseBean, ChooseSchoolBean>() {
            @Override
            protected void onSucess(ChooseSchoolBean data) {
                ChooseSchoolModel.this.callBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorNo, String strMsg) {
                // Only a load-more moved the counter forward, so only a load-more moves it back.
                // If page 2 fails, pageNum returns to 1 and the next load-more asks for page 2
                // again.
                if (!isPull){
                    pageNum--;
                }
                ChooseSchoolModel.this.callBack.failed(call, t, errorNo, strMsg);
            }
        };
        HttpUtils.getInstance().getCall("/res/school/list", GsonUtil.Map2Json(map), callBack);
    }

    /**
     * 搜索学校
     *
     * @param districtCode
     * @param responseCallBack
     */
    public void searchSchool(String fullName, int districtCode, final GetDatasResponseCallBack responseCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("districtCode", districtCode);
        map.put("fullName", fullName);
        EcarCallBack<BaseBean, List<ChooseSchoolContentBean>> callBack = new EcarCallBack<BaseBean, List<ChooseSchoolContentBean>>() {
            @Override
            protected void onSucess(List<ChooseSchoolContentBean> data) {
                responseCallBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorNo, String strMsg) {
                responseCallBack.failed(call, t, errorNo, strMsg);
            }
        };
        HttpUtils.getInstance().getCall("/res/school/search", GsonUtil.Map2Json(map), callBack);
    }
}
