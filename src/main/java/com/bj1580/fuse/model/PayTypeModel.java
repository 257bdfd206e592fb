/*
 * Fetches the list of payment methods allowed for one order, identified by its type and order
 * number. The list goes unchanged to the inherited callBack field.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.bean.PayTypeBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class PayTypeModel extends BaseModel{
    /**
     * 获取支付方式
     */
    public void getPayType(OrderAndCouponType type, String orderNum){
        String url = "/oa/order/payType";
        Map<String, Object> param = new HashMap<>();
        // The enum and the number are put as given; how the enum becomes JSON is left to GsonUtil.
        param.put("type", type);
        param.put("orderNum", orderNum);
        EcarCallBack<BaseBean, List<PayTypeBean>> callBack = new EcarCallBack<BaseBean,List<PayTypeBean>>(){
            @Override
            protected void onSucess(List<PayTypeBean> bean) {
                // Needs callBack to be set, since no null check is made here.
                PayTypeModel.this.callBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code,String msg) {
                PayTypeModel.this.callBack.failed(call,t,code,msg);
            }
        };

        HttpUtils.getInstance().getCall(url,GsonUtil.Map2Json(param),callBack);
    }
}
