/*
 * Loads a list of PeriodCountBean from /studentPeriod/all and passes it to the inherited callBack
 * field.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.PeriodCountBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;

import java.util.List;

import retrofit2.Call;

public class PeriodCountModel extends BaseModel {
  /**
   * 获取学车记录的上方数据
   */
  public void getPeriodCountData(){

    // Sends an empty string as the body instead of a serialized map.
    HttpUtils.getInstance().getCall("/studentPeriod/all", "", new EcarCallBack<BaseBean, List<PeriodCountBean>>() {
      @Override
      protected void onSucess(List<PeriodCountBean> bean) {
        // If no listener is set, the result is discarded instead of throwing.
        if (callBack != null) {
          callBack.successed(bean);
        }
      }

      @Override
      protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
        if (callBack != null) {
          callBack.failed(call, t, code, msg);
        }
      }
    });
  }
}
