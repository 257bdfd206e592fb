/*
 * Pages through articles matching a name, ten per page, and forwards each page or failure to the
 * inherited callBack. pageNumber keeps the position between calls.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class SafeModel extends BaseModel {
    int pageNumber = 0;

    public void getSafeVideo(String name, boolean isRefresh) {
        Map<String, Object> params = new HashMap<>(3);
        pageNumber = isRefresh ? 0 : pageNumber + 1;
        params.put("name", name);
        params.put("pageSize", 10);
        params.put("pageNumber", pageNumber);


        EcarCallBack<BaseBean, SafeVideoContent> safeCallback = new EcarCallBack<BaseBean, SafeVideoContent>() {
            @Override
            protected void onSucess(SafeVideoContent safeVideoContent) {
                callBack.successed(safeVideoContent);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                // A failure undoes the step. After pages 0 and 1, a failed load-more of page 2
                // returns pageNumber to 1. A failed refresh goes from 0 to -1 and is clamped back
                // to 0.
                pageNumber--;
                if (pageNumber < 0) {
                    pageNumber = 0;
                }
                callBack.failed(call, t, errorCode, msg);
            }
        };


        // Unlike the other models here, the parameters go as a plain map through get rather than
        // as a JSON string.
        HttpUtils.getInstance().get("/act/article/getByName", params, safeCallback);
    }
}
