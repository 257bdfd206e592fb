/*
 * Pages through gold order records from /act/gold/list and passes each page to the inherited
 * callBack. A refresh restarts at page 0, and a load-more requests the next page. The page size
 * reported in each successful response is remembered and sent with later requests.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.GoldOrderContent;
import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class GoldRecordModel extends BaseModel {

    int pageNumber = 0;
    /**
     * This stays zero until the first success. While it is zero, no page size is set on the
     * request.
     */
    int pageSize;

    public void getGoldOrderList(final boolean isRefresh){
        Map<String ,Object> map = new HashMap<>();

        Pageable pageable = new Pageable();
        pageNumber = isRefresh ? 0 : pageNumber + 1;
        pageable.setPageNumber(pageNumber);
        if(pageSize != 0) {
            pageable.setPageSize(pageSize);
        }
        map.put("pageable",pageable);

        EcarCallBack<BaseBean, GoldOrderContent> ecarCallBack = new EcarCallBack<BaseBean, GoldOrderContent>() {
            @Override
            protected void onSucess(GoldOrderContent goldOrderContent) {
                pageSize = goldOrderContent.getPageSize();
                callBack.successed(goldOrderContent);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable throwable, int errorCode, String message) {
                // Only a failed load-more rolls back. If page 4 fails, the counter returns to 3
                // and the next load-more asks for 4 again. A failed refresh stays at 0.
                if (!isRefresh && pageNumber>0){
                    pageNumber--;
                }
                callBack.failed(call, throwable, errorCode, message);
            }
        };

        HttpUtils.getInstance().getCall("/act/gold/list",GsonUtil.Map2Json(map),ecarCallBack);
    }
}
