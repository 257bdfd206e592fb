package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.PeriodLogContent;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/*
 * 学车记录相关的类
 */

public class PeriodLogModel extends BaseModel {

  /**
   * 获取logList
   *
   * @param subject 科目序号，请求时加1
   * @param page    页数
   */
  public void getPeriodLog(int subject, int page) {
    //创建请求包体
    Map<String, Object> para = new HashMap<>(2);
    // Only subject is adjusted; page is sent as given, with no Pageable or page size.
    para.put("subject", subject+1);
    para.put("page", page);
    //开始请求网络
    HttpUtils.getInstance().getCall("/studentPeriod/periodList", GsonUtil.Map2Json(para), new EcarCallBack<BaseBean, PeriodLogContent>() {
      @Override
      protected void onSucess(PeriodLogContent bean) {
        // There is no null check here, so callBack must be set before the response arrives.
        callBack.successed(bean);
      }

      @Override
      protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
        // The code and message from the server are passed on unchanged.
        callBack.failed(call, t, code, msg);
      }
    });
  }
}
