/*
 * Binds each video order row in a list. It fills the order number, status text, title, validity
 * and paid amount, loads the cover picture, and shows or hides the pay button and its container by
 * order status. The button's click listener reads the status when clicked. An unpaid order routes
 * by ARouter path to the video order detail screen, a finished one to the comment screen, and any
 * other status does nothing. Rows are recycled, so each bind resets the status text color to the
 * dark color before the status switch may change it.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.VideoOrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.VerifyUtil;

public class VideoOrderAdapter extends BaseQuickAdapter<VideoOrderListBean, BaseViewHolder> {

    /**
     * Id of the last unpaid order whose pay button was clicked. Only that click handler writes it,
     * and it becomes the detail screen's "id" extra. Starts at 0.
     */
    private Long orderId = 0L;

    /**
     * The base adapter inflates this layout resource for every row.
     */
    public VideoOrderAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoOrderListBean bean) {

        // Chained holder setters fill the fixed texts. The price is the plain string form of
        // getOrderActMoney, with no formatting.
        holder.setImageResource(R.id.iv_my_order_type_icon, R.mipmap.icon_my_video_order_small)
                .setText(R.id.tv_my_order_number, bean.getOrderNum())
                .setText(R.id.tv_my_order_pay_state, bean.getOrderOrderStatusDescription())
                .setText(R.id.tv_order_video_title, bean.getTitle())
                .setText(R.id.tv_order_video_time, "有效期：" + bean.getValidity())
                .setText(R.id.tv_price, String.valueOf(bean.getOrderActMoney()));

        String picture = bean.getPictureUrl();
        ImageView ivVideo = (ImageView) holder.getView(R.id.iv_my_order_video);
        // With an empty picture URL no load is started, and the image view is cleared.
        if (!VerifyUtil.isEmpty(picture)) {
            GlideImgManager.getInstance().loadImageView(mContext, picture, ivVideo);
        } else {
            ivVideo.setImageDrawable(null);
        }

        RelativeLayout rlPay = (RelativeLayout) holder.getView(R.id.rl_my_order_pay);
        Button btnPay = (Button) holder.getView(R.id.btn_my_order_pay);
        // A new listener replaces the previous one on every bind, so a recycled row's button
        // always acts on the bean it now shows.
        btnPay.setOnClickListener(v -> {
            switch (bean.getOrderOrderStatus()) {
                case UNPAID:
                    // The id is kept in the adapter field first and then passed on as the detail
                    // screen's "id" extra.
                    orderId = bean.getOrderId().longValue();
                    ARouter.getInstance()
                            .build("/activity/videoOrderDetail")
                            .withLong("id", orderId)
                            .navigation();
                    break;
                case DONE:
                    // The comment screen gets the same order id, but under the key "orderId"
                    // instead of "id".
                    ARouter.getInstance()
                            .build("/activity/comment")
                            .withLong("orderId", bean.getOrderId())
                            .navigation();
                    break;
                default:
                    break;
            }
        });
        // Recycled rows may still carry the weak color from a cancelled order bound earlier, so
        // the dark color is set again before the switch below.
        holder.setTextColor(R.id.tv_my_order_pay_state, mContext.getResources().getColor(R.color.text_dark));
        // UNPAID shows the button and its container and labels the button "去支付". PAID, CANCEL
        // and DONE hide both the button and its
        // container. CANCEL also draws the status text in the weak color.
        switch (bean.getOrderOrderStatus()) {
            case UNPAID:
                btnPay.setVisibility(View.VISIBLE);
                rlPay.setVisibility(View.VISIBLE);
                btnPay.setText("去支付");
                break;
            case PAID:
                btnPay.setVisibility(View.GONE);
                rlPay.setVisibility(View.GONE);
                break;
            case CANCEL:
                holder.setTextColor(R.id.tv_my_order_pay_state, mContext.getResources().getColor(R.color.text_weak));
                btnPay.setVisibility(View.GONE);
                rlPay.setVisibility(View.GONE);
                break;
            case DONE:
                btnPay.setVisibility(View.GONE);
                rlPay.setVisibility(View.GONE);
                break;
            case REFUND:
                rlPay.setVisibility(View.GONE);
                rlPay.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }
}
