/*
 * Fills one row per registration order with number, status text, school and class, driving type
 * and amount paid, plus an action button that depends on status. UNPAID shows "去支付" and opens the
 * order detail page, and DONE shows "去评价" and opens the comment page. PAID and CANCEL hide the pay
 * area. The status text colour is captured once from the first bound row and restored on every
 * bind, so a reused row does not keep the weak colour that CANCEL applies.
 */
package com.bj1580.fuse.view.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.RegisterOrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RegisterOrderAdapter extends BaseQuickAdapter<RegisterOrderListBean,BaseViewHolder> {

    public RegisterOrderAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Holds the id of the last unpaid order whose button was tapped.
     */
    private Long id = 0L;

    /**
     * Stays null until the first convert call fills it from the layout.
     */
    private ColorStateList mStatusDefaultColor;

    @Override
    protected void convert(BaseViewHolder helper, RegisterOrderListBean item) {


        //设置订单类型图片
        helper.setImageResource(R.id.iv_my_order_type_icon, R.mipmap.icon_my_apply_order_small)
                //订单编号
                .setText(R.id.tv_my_order_number, item.getOrderNum())
                //支付状态
                .setText(R.id.tv_my_order_pay_state, item.getOrderOrderStatusDescription())
                //报考类型
                .setText(R.id.tv_my_order_class_type, item.getSchoolName()+"-"+item.getClassTypeName())
                //驾驶类型
                .setText(R.id.tv_my_order_driving_type, item.getDrivingpermitted())
                //实付金额
                .setText(R.id.tv_my_order_price, item.getOrderActMoney()+"");

        //隐藏练车地点
        helper.setVisible(R.id.tv_my_order_practice_place, false);
        // INVISIBLE, unlike GONE, keeps the practice-place view's space in the row layout.
        TextView tv_my_order_practice_place = helper.getView(R.id.tv_my_order_practice_place);
        tv_my_order_practice_place.setVisibility(View.INVISIBLE);

        TextView tv_my_order_pay_state = helper.getView(R.id.tv_my_order_pay_state);
        // The colour is read before any status override, so it is the layout's own colour.
        if (mStatusDefaultColor == null) {
            mStatusDefaultColor = tv_my_order_pay_state.getTextColors();
        }
        tv_my_order_pay_state.setTextColor(mStatusDefaultColor);
        RelativeLayout rl_my_order_pay = helper.getView(R.id.rl_my_order_pay);
        Button btn_my_order_pay = helper.getView(R.id.btn_my_order_pay);
        // The status is read at tap time; for any status other than UNPAID or DONE the tap does
        // nothing.
        btn_my_order_pay.setOnClickListener(v-> {
            switch (item.getOrderOrderStatus()) {
                case UNPAID://未付款
                    id = item.getOrderId();
                    ARouter.getInstance().build("/activity/registerOrderDetail").withLong("id", id).navigation();
                    break;
                case DONE://已完成
                    ARouter.getInstance().build("/activity/comment").withLong("orderId", item.getOrderId()).navigation();
                    break;
            }
        });

        // Each branch sets visibility explicitly because holders are reused, so a row first bound
        // as UNPAID may later be rebound as PAID.
        switch (item.getOrderOrderStatus()) {
            case UNPAID://未支付
                btn_my_order_pay.setText("去支付");
                btn_my_order_pay.setVisibility(View.VISIBLE);
                rl_my_order_pay.setVisibility(View.VISIBLE);
                break;
            case PAID://已支付
                btn_my_order_pay.setVisibility(View.GONE);
                rl_my_order_pay.setVisibility(View.GONE);
                break;
            case CANCEL://注销
                helper.setTextColor(R.id.tv_my_order_pay_state, mContext.getResources().getColor(R.color.text_weak));
                btn_my_order_pay.setVisibility(View.GONE);
                rl_my_order_pay.setVisibility(View.GONE);
                break;
            case DONE://已完成
                btn_my_order_pay.setText("去评价");
                btn_my_order_pay.setVisibility(View.VISIBLE);
                rl_my_order_pay.setVisibility(View.VISIBLE);
                break;
            // REFUND hides the pay area but leaves the button's own text and visibility unchanged.
            case REFUND://退款
                rl_my_order_pay.setVisibility(View.GONE);
                rl_my_order_pay.setVisibility(View.GONE);
                break;
        }

    }
}
