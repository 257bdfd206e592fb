/*
 * Binds insurance order beans into order rows. Each row shows the order number, product name,
 * status text, validity and price, plus an image with a default banner fallback, and a pay area
 * driven by the order status. Because rows are recycled, convert restores the status text colour
 * on every bind and replaces the pay button's click listener, so each bind acts on the current
 * item.
 */
package com.bj1580.fuse.view.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.InsuranceOrderContentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.VerifyUtil;

public class InsuranceOrderAdapter extends BaseQuickAdapter<InsuranceOrderContentBean, BaseViewHolder> {

    public InsuranceOrderAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, final InsuranceOrderContentBean item) {
        // The order-type icon is always the same; the price is the plain String.valueOf of
        // getOrderMoney, with no currency formatting.
        helper.setImageResource(R.id.iv_my_order_type_icon, R.mipmap.icon_my_insurance_order_small)
                .setText(R.id.tv_my_order_number, item.getOrderNum())
                .setText(R.id.tv_order_video_title, item.getInsuranceProductName())
                .setText(R.id.tv_my_order_pay_state, item.getOrderOrderStatusDescription())
                .setText(R.id.tv_order_video_time, "有效期：" + item.getValidTime())
                .setText(R.id.tv_price, String.valueOf(item.getOrderMoney()));

        ImageView ivOrderVideo = helper.getView(R.id.iv_my_order_video);

        // When VerifyUtil reports the image path empty, the default banner is set directly;
        // otherwise Glide loads the path with that banner as both placeholder and error image.
        if (!VerifyUtil.isEmpty(item.getImages()))
            GlideImgManager.getInstance().loadImageView(mContext,
                    item.getImages(),
                    R.mipmap.bg_banner_default, R.mipmap.bg_banner_default, ivOrderVideo);
        else
            ivOrderVideo.setImageResource(R.mipmap.bg_banner_default);

        final Button btnPay = helper.getView(R.id.btn_my_order_pay);
        RelativeLayout rlPay = helper.getView(R.id.rl_my_order_pay);
        TextView tvPayState = helper.getView(R.id.tv_my_order_pay_state);
        // On the first bind of this view, its layout colours are stored as a tag keyed by its own
        // id, and every bind restores them. Without this, the weak colour set for a CANCEL row
        // would stay on a recycled row showing another status.
        if (tvPayState.getTag(R.id.tv_my_order_pay_state) == null)
            tvPayState.setTag(R.id.tv_my_order_pay_state, tvPayState.getTextColors());
        tvPayState.setTextColor((ColorStateList) tvPayState.getTag(R.id.tv_my_order_pay_state));
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only UNPAID and DONE react to a tap: UNPAID opens the order detail route with
                // the order id as a long, and DONE opens the comment route. Other statuses do
                // nothing.
                switch (item.getOrderOrderStatus()) {
                    case UNPAID://未支付
                        Long id = item.getOrderId().longValue();
                        ARouter.getInstance().build("/activity/wellCardOrderDetail").withLong("id", id).navigation();
                        break;
                    case DONE://待评价
                        ARouter.getInstance().build("/activity/comment").withLong("orderId", item.getOrderId()).navigation();
                        break;
                }
            }
        });
        // Only UNPAID shows the pay area and labels its button; each other listed status hides it,
        // and CANCEL also greys the status text.
        switch (item.getOrderOrderStatus()) {
            case UNPAID://未支付
                rlPay.setVisibility(View.VISIBLE);
                btnPay.setText("去支付");
                break;
            case CANCEL://已取消
                helper.setTextColor(R.id.tv_my_order_pay_state, mContext.getResources().getColor(R.color.text_weak));
                rlPay.setVisibility(View.GONE);
                break;
            case PAID://已支付
                rlPay.setVisibility(View.GONE);
                break;
            case DONE://待评价
                rlPay.setVisibility(View.GONE);
                break;
            case REFUND://退款
                rlPay.setVisibility(View.GONE);
                break;
        }
    }
}
