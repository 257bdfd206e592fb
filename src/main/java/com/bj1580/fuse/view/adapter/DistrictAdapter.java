/*
 * Shows a sectioned district list where header rows carry an index letter and item rows show
 * either the located district or an ordinary name, and it supports jumping to a letter's section.
 * getPositionFromIndex finds the header for a letter, and scrollToTopWithIndex scrolls to it, then
 * shifts the list by the header view's offset when that view is on screen. Taps on item rows go to
 * an optional listener.
 */
package com.bj1580.fuse.view.adapter;

import android.view.View;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.register.DistrictBean;
import com.bj1580.fuse.global.OnCustomItemClickListener;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DistrictAdapter extends BaseSectionQuickAdapter<DistrictBean, BaseViewHolder> {

    private OnCustomItemClickListener onItemClickListener;



    public DistrictAdapter(int layoutResId, int sectionHeadResId, List<DistrictBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }



    @Override
    protected void convertHead(BaseViewHolder helper, DistrictBean item) {
        helper.setText(R.id.tv_select_city_section, item.header);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DistrictBean item) {
        // One text view is shown per row: the location view for the located entry and the name
        // view otherwise, and the name is written into whichever one is visible.
        helper
                .setVisible(R.id.tv_select_city_location, item.isLocation())
                .setVisible(R.id.tv_select_city_name, !item.isLocation())
                .setText((item.isLocation() ? R.id.tv_select_city_location : R.id.tv_select_city_name), item.getName());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(helper, item);
                }
            }
        });
    }

    public void setOnCustomItemClickListener(OnCustomItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Returns the index of the last header whose text equals mIndex, or 0 when mIndex is "#" or no
     * header matches; for [A header, A1, B header, B1], "B" gives 2. mIndex must not be null
     * unless it is "#".
     */
    public int getPositionFromIndex(String mIndex) {
        int position = 0;
        for (int i = 0; i < mData.size(); i++) {
            DistrictBean result = mData.get(i);
            if ("#".equals(mIndex)) {
                position = 0;
                continue;
            }
            if (result.isHeader && mIndex.equals(result.header)) {
                position = i;
            }
        }
        return position;
    }

    /**
     * When no header matches, the position falls back to 0, so the list scrolls toward the top.
     */
    public void scrollToTopWithIndex(String mIndex) {
        int position = getPositionFromIndex(mIndex);
        getRecyclerView().smoothScrollToPosition(position + 1);
        //获取当前位置的本地化view对象
        View view = getViewByPosition(position, R.id.tv_select_city_section);
        //如果对象不为空话
        if (view != null) {
            //使用scrollBy移动的相对位置
            getRecyclerView().scrollBy(0, (int) view.getY());
        }
    }
}
