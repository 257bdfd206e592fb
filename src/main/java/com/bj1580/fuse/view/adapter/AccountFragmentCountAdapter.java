/*
 * Supplies the coupon and gold count tiles of an account screen to a vlayout DelegateAdapter,
 * using the layout helper passed in. Each bind reads the current user from DaoManager and sets the
 * tile's label and icon by position from two parallel arrays. It then shows the stored coupon or
 * gold string with its unit, or "0" when no user is stored, shrinking the text to fit a width. The
 * setters do not refresh anything, so new values appear only on the next bind, and clicks go to
 * the listener with the tag and position.
 */
package com.bj1580.fuse.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.view.interfaces.OnItemClickListener;
import com.jude.rollviewpager.Util;

import java.text.DecimalFormat;

public class AccountFragmentCountAdapter extends DelegateAdapter.Adapter<AccountFragmentCountAdapter.AccoutFragmentCountViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private OnItemClickListener mListener;
    private DecimalFormat decimalFormat = new DecimalFormat("######0.00");
    private UserBasicInfoBean userInfo;
    /**
     * Reported by getItemCount; positions index des and desImage, so it must not exceed their
     * length of two.
     */
    private int mCount = 0;
    /**
     * Passed back unchanged to the click listener so it can tell this adapter's clicks from those
     * of other adapters sharing the listener.
     */
    private int mTag;
    public static final int GOLD = 3;
    /**
     * Parallel to desImage: index 0 is the coupon tile and index 1 the gold tile, which matches
     * the position branches in onBindViewHolder.
     */
    private int[] des = new int[]{R.string.coupon, R.string.gold};
    private int[] desImage = new int[]{R.mipmap.icon_account_discount, R.mipmap.icon_account_coin};
    /**
     * Displayed as-is, never parsed; these defaults show zero until setGold or setCoupon is
     * called.
     */
    private String gold = "0";
    private String coupon = "0";

    public AccountFragmentCountAdapter(Context context, LayoutHelper layoutHelper, int tag, int count) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mTag = tag;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public AccoutFragmentCountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new AccoutFragmentCountViewHolder(inflater.inflate(R.layout.item_accout_count, parent, false));
    }

    @Override
    public void onBindViewHolder(AccoutFragmentCountViewHolder holder, final int position) {
        // Re-read on every bind, so the tiles follow login or logout without recreating the
        // adapter; null means no stored user.
        userInfo = DaoManager.getInstance().getUserBasicInfoBean();
        holder.tvAccountCategory.setText(des[position]);
        holder.imageAccountCategory.setImageResource(desImage[position]);
        if (userInfo != null){
            if (position == 0){
                // The limit is converted to pixels because measureText returns pixels, so the
                // coupon tile allows 60dp of text width.
                reSizeTextView(holder.tvCount,coupon, Util.dip2px(mContext,60));
                holder.tvCount.setText(coupon);
                holder.tvUnit.setText("张");
            }else if (position == 1){
                reSizeTextView(holder.tvCount,gold, Util.dip2px(mContext,160));
                holder.tvCount.setText(gold);
                holder.tvUnit.setText("个");
            }
        }else {
            if (position == 0){
                reSizeTextView(holder.tvCount,"0", Util.dip2px(mContext,160));
                holder.tvCount.setText("0");
                holder.tvUnit.setText("张");
            }else {
                reSizeTextView(holder.tvCount,"0", Util.dip2px(mContext,160));
                holder.tvCount.setText("0");
                holder.tvUnit.setText("个");
            }
        }

        // A new listener replaces the old one on each bind, so it reports the position this holder
        // was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(v, mTag, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    static class AccoutFragmentCountViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_account_category)
        TextView tvAccountCategory;
        @BindView(R.id.image_account_category)
        ImageView imageAccountCategory;
        @BindView(R.id.tv_unit)
        TextView tvUnit;

        /**
         * ButterKnife fills the four annotated fields here, so they are usable as soon as the
         * constructor returns.
         */
        public AccoutFragmentCountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Takes effect only at the next bind, because no change notification is sent.
     */
    public void setGold(String gold){
        this.gold = gold;
    }

    public void setCoupon(String coupon){
        this.coupon = coupon;
    }

    /**
     * 设置字体大小
     *
     * @param textView
     * @param text
     * @param maxWidth  最大宽度
     */
    private void reSizeTextView(TextView textView, String text, float maxWidth) {
        // Measured at the view's current size; text that already fits keeps that size, so a
        // recycled holder keeps any size an earlier bind set.
        float textViewWidth = textView.getPaint().measureText(text);
        if (textViewWidth > maxWidth) {
            // Steps down from 30dp one unit at a time and stops at the first size whose width is
            // within maxWidth. If even size 1 is too wide, the loop ends with size 1 applied.
            for (int size = 30; size > 0; --size) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
                if (textView.getPaint().measureText(text) <= maxWidth)
                    break;
            }
        }
        // Requests a redraw so the new size is shown.
        textView.invalidate();
    }
}
