/*
 * Loads a registration order's detail, keeps it in detail and forwards it to the inherited
 * callBack. Display values are then served from that kept copy. Every getter reads detail, so none
 * may be called before a successful getRegisterOrderDetail, while detail is still null. Each later
 * load replaces the copy.
 */
package com.bj1580.fuse.model;

import android.support.annotation.StringRes;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.BaseOrderDetail;
import com.bj1580.fuse.bean.register.RegisterOrderDetail;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class RegisterOrderDetailModel extends BaseModel {

    private RegisterOrderDetail detail;

    public void getRegisterOrderDetail(Long orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        EcarCallBack<BaseBean, RegisterOrderDetail> detailCallback = new EcarCallBack<BaseBean, RegisterOrderDetail>() {
            @Override
            protected void onSucess(RegisterOrderDetail registerOrderDetail) {
                // The detail is stored before callBack runs, so the getters already see this order
                // inside the callback.
                detail = registerOrderDetail;
                callBack.successed(registerOrderDetail);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                callBack.failed(call, t, errorCode, msg);
            }
        };

        HttpUtils.getInstance().getCall("/oa/enrollment/detail", GsonUtil.Map2Json(params), detailCallback);

    }

    /**
     * str must be a format string with one placeholder, which receives the price prefixed with ¥.
     * That price text is then passed to StringUtils.changeKeyWordColor as the keyword, with the
     * text_price colour and the factor 1.5f.
     */
    public CharSequence getTotalPrice(@StringRes int str) {
        String priceStr = "¥" + detail.getOrderActMoneyStr();
        String result = String.format(FuseApplication.mContext.getResources().getString(str), priceStr);
        return StringUtils.changeKeyWordColor(FuseApplication.mContext.getResources().getColor(R.color.text_price), new float[]{1.5f}, result, priceStr);
    }

    public String getOrderEventTime() {
        return detail.getLogStr();
    }

    public CharSequence getOrderNum() {
        return String.valueOf(detail.getOrderNum());
    }

    public BaseOrderDetail.OrderStatus getOrderStatus() {
        return detail.getOrderOrderStatus();
    }

    public String getOrderOrderStatisDescription() {
        return detail.getOrderOrderStatusDescription();
    }

    public String getOrderMoney() {
        return "¥" + detail.getOrderMoneyStr();
    }

    /**
     * The "-¥" prefix shows the magic value as an amount taken off the order.
     */
    public CharSequence getOrderMagicValue() {
        return "-¥" + detail.getOrderMagicValueStr();
    }

    public CharSequence getName() {
        return detail.getName();
    }

    public CharSequence getCardCode() {
        return detail.getCardCode();
    }

    public CharSequence getPhone() {
        return detail.getPhone();
    }

    /**
     * Joins the school name and the class type name with a hyphen, e.g. "A-B".
     */
    public CharSequence getClassTypeName() {
        return detail.getSchoolName() + "-" + detail.getClassTypeName();
    }

    public CharSequence getDrivingpermitted() {
        return detail.getDrivingpermitted();
    }
}
