/*
 * Shows one grid section of icon-and-name entries for a vlayout DelegateAdapter. The constructor's
 * tag selects matching icon and name resource arrays. Each bound position reads the same index
 * from both, so position n shows icon n with name n. Clicks go to the listener together with the
 * tag and position, letting one listener serve several sections.
 */
package com.bj1580.fuse.view.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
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
import com.bj1580.fuse.view.interfaces.OnItemClickListener;

public class AccountToolsAdapter extends DelegateAdapter.Adapter<AccountToolsAdapter.AccountToolsViewHolder> {

    /**
     * TOOL, ARCHIVES and ORDER hold the same values 0, 1 and 2 that the constructor's switch
     * accepts as tags.
     */
    public static final int TOOL = 0;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private int mTag = 0;

    public static final int ARCHIVES = 1;
    //图标
    private TypedArray accountIcons;
    //名称
    private String[] tools;

    private OnItemClickListener mListener;

    public static final int ORDER = 2;

    /**
     * Tag must be 0, 1 or 2; any other value leaves both arrays null, and binding then throws.
     * count must not exceed the length of the chosen arrays, since each position indexes them
     * directly.
     */
    public AccountToolsAdapter(Context mContext,LayoutHelper layoutHelper, int count,int tag){
        this.mContext = mContext;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mTag = tag;
        switch (tag){
            case 0:
                accountIcons = mContext.getResources().obtainTypedArray(R.array.tools_icon);
                tools = mContext.getResources().getStringArray(R.array.tools);
                break;
            case 1:
                accountIcons = mContext.getResources().obtainTypedArray(R.array.archives_icon);
                tools = mContext.getResources().getStringArray(R.array.archives);
                break;
            case 2:
                accountIcons = mContext.getResources().obtainTypedArray(R.array.order_icon);
                tools = mContext.getResources().getStringArray(R.array.orders);
                break;
        }
    }

    //工具点击跳转
    public void setOnItemClickListener(OnItemClickListener mListener){
        // The listener is read at click time, so it may be set or replaced after items are bound.
        this.mListener = mListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public AccountToolsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountToolsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_accout_tools, parent, false));
    }

    @Override
    public void onBindViewHolder(AccountToolsViewHolder holder, final int position) {
        holder.image_tool.setImageResource(accountIcons.getResourceId(position, 0));
        holder.toolName.setText(tools[position]);
        // The lambda captures the position it was bound with; a click reports that position along
        // with this adapter's tag.
        holder.itemView.setOnClickListener(view -> {
            if (mListener != null){
                mListener.onClick(view, mTag, position);
            }
        });

        if (position == tools.length){
            accountIcons.recycle();
        }

        // Only positions 4 to 7 show the top line; the others use INVISIBLE, which hides it but
        // keeps its space, so item heights stay equal.
        if (position == 4 || position == 5 || position == 6 || position == 7){
            holder.gridTopLine.setVisibility(View.VISIBLE);
        }else {
            holder.gridTopLine.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    static class AccountToolsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_tool)
        ImageView image_tool;
        @BindView(R.id.tv_tool_name)
        TextView toolName;
        @BindView(R.id.grid_top_line)
        View gridTopLine;

        public AccountToolsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
