/*
 * Pages through balance withdrawal records, using fixed 10-record pages and the inherited callBack
 * for results. The page counter lives on the instance, so refresh and load-more calls on one model
 * share it.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BalanceCashBean;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * @Description : 余额提现记录
 */
public class BalanceCashRecordModel extends BaseModel {
    private int pageNumber=0;
    private int pageSize=10;
  public void getBalanceCash(boolean isRefresh) {
      Map<String, Object> requestMap = new HashMap<>();
      Pageable pageable = new Pageable();
      // Refresh restarts at page 0; load-more moves forward one page. For example, after pages 0
      // and 1 a load-more requests page 2.
      pageNumber=isRefresh ? 0:pageNumber +1;
      pageable.setPageNumber(pageNumber);
      // Always true here, since pageSize is fixed at 10.
      if (pageSize !=0) {
          pageable.setPageSize(pageSize);
      }
      requestMap.put("pageable", pageable);
      EcarCallBack<BaseBean, List<BalanceCashBean>> callback = new EcarCallBack<BaseBean, List<BalanceCashBean>>() {
          @Override
          protected void onSucess(List<BalanceCashBean> bean) {
              callBack.successed(bean);
          }

          @Override
          protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
              // A failed load-more moves the counter back so the next attempt asks for the same
              // page again: a failure on page 2 resets it to 1, and the next load-more retries 2.
              if(!isRefresh && pageNumber>0){
                  pageNumber--;
              }
              callBack.failed(call, t, code, msg);
          }
      };
      HttpUtils.getInstance().getCall("/act/balance/WithdrawList", GsonUtil.Map2Json(requestMap), callback);
  }
}
