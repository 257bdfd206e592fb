/*
 * Pages through balance transaction records using the inherited callBack. The page size starts at
 * 0 and is learned from each response; once known it is sent with every later request.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BalanceRecordContent;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * @Description : 余额流水记录
 */
public class BalanceListRecordModel extends BaseModel {
    /**
     * Stays 0 until the first successful response, and while it is 0 no size is put on the
     * Pageable.
     */
    private int pageSize;
    private int pageNumber=0;
    public void getBalanceList(boolean isRefresh) {
        Map<String, Object> requestMap = new HashMap<>();
        Pageable pageable = new Pageable();
        // Refresh resets to page 0; otherwise the page advances by one.
        pageNumber=isRefresh ? 0:pageNumber +1;
        pageable.setPageNumber(pageNumber);
        if (pageSize !=0) {
            pageable.setPageSize(pageSize);
        }
        requestMap.put("pageable", pageable);
        EcarCallBack<BaseBean, BalanceRecordContent> callback = new EcarCallBack<BaseBean, BalanceRecordContent>() {
            @Override
            protected void onSucess(BalanceRecordContent bean) {
                // bean is dereferenced here, so this path expects a non-null content object on
                // success.
                pageSize=bean.getPageSize();
                callBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
                // Undoes the page advance after a failed load-more so the same page is requested
                // next time.
                if(!isRefresh && pageNumber>0){
                    pageNumber--;
                }
                callBack.failed(call, t, code, msg);

            }
        };
        HttpUtils.getInstance().getCall("/act/balance/list", GsonUtil.Map2Json(requestMap), callback);
    }
}
