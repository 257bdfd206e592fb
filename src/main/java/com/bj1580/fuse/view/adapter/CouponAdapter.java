/*
 * Renders coupon cards whose look depends on both the coupon's type and its status, and forwards
 * taps on each card's use button to an optional listener. convert fills the text, remembers the
 * container's original background on the view, then either setupEnable paints a type-specific
 * gradient and button, or setupUnEnable restores the saved background and shows a status badge on
 * the button. The background must be tagged before either setup runs, since setupUnEnable reads it
 * back.
 */
package com.bj1580.fuse.view.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.Coupon;
import com.bj1580.fuse.global.OnCustomItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.DateUtil;

public class CouponAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {

    /**
     * One label per ticket type, picked by the enum ordinal, so this order must follow the type
     * enum's declaration order; an ordinal of 4 or more would throw
     * ArrayIndexOutOfBoundsException.
     */
    String[] couponType = {"报名减免券", "约车优惠券", "视频优惠券", "无忧卡抵用券"};

    /**
     * Optional; while it is null, taps on the use button do nothing.
     */
    private OnCustomItemClickListener listener;

    public CouponAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setCustomClickListener(OnCustomItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Coupon item) {
        // Both times arrive as string timestamps and are parsed as long before formatting.
        String startAt = DateUtil.timestampStr9(Long.valueOf(item.getStartAt()));
        String endAt = DateUtil.timestampStr9(Long.valueOf(item.getExpireAt()));

        // tv_coupon_name is set twice; the later call wins, so the view shows the type label
        // rather than the coupon's name.
        helper
                .setText(R.id.tv_coupon_name, item.getName())
                .setText(R.id.tv_coupon_price, item.getValueStr())
                .setText(R.id.tv_coupon_time, String.format(mContext.getString(R.string.coupon_expiry_date), startAt, endAt))
                .setText(R.id.tv_coupon_range, item.getRestictConditionDescription())
                .setText(R.id.tv_coupon_name, couponType[item.getMagicTicketType().ordinal()]);
        helper.getView(R.id.btn_to_uses).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(helper, item);
                }
            }
        });
        // The tag holds the layout's first background in a one-element array, stored once per
        // view; because views are reused and setupEnable replaces the background, this keeps the
        // default available for coupons that are not enabled.
        View container = helper.getView(R.id.rl_coupon_container);
        if (container.getTag(R.id.rl_coupon_container) == null) {
            container.setTag(R.id.rl_coupon_container, new Drawable[]{container.getBackground()});
        }
        // Only ENABLE gets the colored card; every other status goes through setupUnEnable.
        switch (item.getMagicTicketStatus()) {
            case ENABLE:
                setupEnable(helper, item);
                break;
            default:
                setupUnEnable(helper, item);
                break;
        }
    }


    /**
     * Picks the button badge from the status, then puts back the saved default container
     * background so a reused card that was once enabled loses its gradient.
     */
    private void setupUnEnable(BaseViewHolder helper, Coupon item) {
        int res = 0;
        switch (item.getMagicTicketStatus()) {
            case UNEXPIRED:
                res = R.mipmap.icon_wdsj_coupon;
                break;
            case USED:
                res = R.mipmap.icon_uesed_coupon;
                break;
            case EXPIRED:
                res = R.mipmap.icon_out_time_coupon;
                break;
            case DISABLE:
                res = R.mipmap.icon_disable_coupon;
                break;
        }
        View container = helper.getView(R.id.rl_coupon_container);
        container.setBackgroundDrawable(((Drawable[]) container.getTag(R.id.rl_coupon_container))[0]);
        helper.setBackgroundRes(R.id.btn_to_uses, res);
    }


    private void setupEnable(BaseViewHolder helper, Coupon item) {
        int containerDrawableRes = 0;
        int btnDrawableRes = 0;

        // Each known type sets both the container gradient and the matching button image; a type
        // outside these four leaves both at 0.
        switch (item.getMagicTicketType()) {
            case ENROLLMENT:
                containerDrawableRes = R.drawable.shape_coupon_register_bg_gradient;
                btnDrawableRes = R.mipmap.bg_resgister_use;
                break;
            case COURSE:
                containerDrawableRes = R.drawable.shape_coupon_course_bg_gradient;
                btnDrawableRes = R.mipmap.bg_course_use;

                break;
            case VIDEO:
                containerDrawableRes = R.drawable.shape_coupon_video_bg_gradient;
                btnDrawableRes = R.mipmap.bg_video_use;
                break;
            case WELL_CARD:
                containerDrawableRes = R.drawable.shape_coupon_well_card_bg_gradient;
                btnDrawableRes = R.mipmap.bg_well_card_use;
                break;

        }
        helper.setBackgroundRes(R.id.rl_coupon_container, containerDrawableRes)
                .setBackgroundRes(R.id.btn_to_uses, btnDrawableRes);
    }
}
