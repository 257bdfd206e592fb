/*
 * Supplies rows for one section of a vlayout DelegateAdapter: the layout helper passed in is
 * handed back to the layout manager, and the item count is whatever the caller passed. The tag
 * given to the constructor fixes one header title for the whole adapter. Binding turns position 0
 * into a thin coloured spacer and every other position into a taller titled row. It resets the
 * same views each time, so a recycled holder takes the right form.
 */
package com.bj1580.fuse.view.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bj1580.fuse.R;

public class AccountToolPlaceAdapter extends DelegateAdapter.Adapter<AccountToolPlaceAdapter.AccountToolPlaceViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount;
    private String name;

    /**
     * Tag 0, 1 or 2 picks the title; any other tag leaves name null, and binding then keeps
     * whatever text the TextView already had.
     */
    public AccountToolPlaceAdapter(Context context, LayoutHelper layoutHelper, int count,int tag){
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        switch (tag){
            case 0:
                //我的工具
                name = "我的工具";
                break;
            case 1:
                //学车档案
                name = "学车档案";
                break;
            case 2:
                //我的订单
                name = "我的订单";
                break;
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public AccountToolPlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountToolPlaceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_accout_tool_place, parent, false));
    }

    @Override
    public void onBindViewHolder(AccountToolPlaceViewHolder holder, int position) {
        // Both branches set visibility, background and height explicitly, because a holder bound
        // at position 0 may later be recycled for another position and the other way round.
        if (position == 0){
            holder.tv.setVisibility(View.GONE);
            holder.linearToolPlaceLine.setVisibility(View.GONE);
            ViewCompat.setBackground(holder.linearLayout, new ColorDrawable(ContextCompat.getColor(mContext, R.color.account_bg_line)));
            // A 10 dp high spacer; at 480 dpi that is 10 * 480 / 160 = 30 px.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getPixelsFromDp(10)));
        }else {
            holder.tv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(name)){
                holder.tv.setText(name);
            }
            holder.linearToolPlaceLine.setVisibility(View.VISIBLE);
            // Restores the background captured when the holder was created, undoing the colour set
            // for position 0.
            ViewCompat.setBackground(holder.linearLayout, holder.defaultBackground);
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getPixelsFromDp(45)));
        }
    }

    /**
     * Converts dp to pixels with integer math: dp times the screen dpi, divided by the baseline
     * 160 dpi and truncated; 45 dp at 240 dpi gives 10800 / 160 = 67 px.
     */
    private int getPixelsFromDp(int dp) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        return dp * displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    static class AccountToolPlaceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_tool)
        LinearLayout linearLayout;
        @BindView(R.id.linear_tool_place_tv)
        TextView tv;
        @BindView(R.id.linear_tool_place_line)
        View linearToolPlaceLine;
        Drawable defaultBackground;

        public AccountToolPlaceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultBackground = linearLayout.getBackground();
        }
    }

}
