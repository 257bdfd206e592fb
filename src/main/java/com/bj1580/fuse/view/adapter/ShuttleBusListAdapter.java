/*
 * Binds one shuttle-bus line row. It shows the nearest station name, the first station and school
 * as the two endpoints, and a "共N站" count whose number is emphasized through
 * StringUtils.changeKeyWordColor. How the name and distance views end up depends on
 * shuttleBusLineType. That field is 0 until setShuttleBusLineType is called, and the call only
 * affects rows bound after it.
 */
package com.bj1580.fuse.view.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.widget.TextView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BusStationBean;
import com.bj1580.fuse.bean.ShuttleBusListBean;
import com.bj1580.fuse.global.BaiduMapManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.StringUtils;

/**
 * 文件描述：班车线路和地址列表Adapter
 */

public class ShuttleBusListAdapter extends BaseQuickAdapter<ShuttleBusListBean, BaseViewHolder> {

    /**
     * 班车类型，可以使用 {@link #setShuttleBusLineType(int)} 进行设置
     */
    private int shuttleBusLineType;

    public ShuttleBusListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShuttleBusListBean item) {
        BusStationBean nearBusStation = item.getNearBusStation();
        // With a station count of 12 this builds "共12站" and passes "12" as the keyword, together
        // with black and the float array {1.2f}.
        SpannableString spannableString = StringUtils
                .changeKeyWordColor(ContextCompat.getColor(mContext, R.color.black)
                        , new float[]{1.2f}, "共" + item.getStationCount() + "站", "" + item.getStationCount());
        // When there is no nearest station, the name text is cleared here. Type 3 below sets it
        // from the line name regardless.
        if (nearBusStation != null) {
            helper.setText(R.id.tv_shuttle_bus_name, nearBusStation.getStationName() + "站");
        } else {
            helper.setText(R.id.tv_shuttle_bus_name, "");
        }

        helper.setText(R.id.tv_shuttle_bus_start, item.getFirstStationName())
                .setText(R.id.tv_shuttle_bus_end, item.getSchoolName())
                .setText(R.id.tv_shuttle_bus_point_count, spannableString);

        TextView tvShuttleBusDistance = helper.getView(R.id.tv_shuttle_bus_distance);
        // Type 0 and any value without a case leave the distance view unchanged. Type 1 writes a
        // distance, type 2 adds the arrow, and type 3 adds the arrow and also swaps the name for
        // the line name.
        switch (shuttleBusLineType) {
            case 0:
                break;
            case 1:
                if (nearBusStation != null) {
                    // The distance comes from BaiduMapManager.distanceMe for the station's lat/lng
                    // and is prefixed with "距离". With no nearest station the text is cleared.
                    helper.setText(R.id.tv_shuttle_bus_distance, "距离"+BaiduMapManager.distanceMe(nearBusStation.getLat(), nearBusStation.getLng()));
                } else {
                    helper.setText(R.id.tv_shuttle_bus_distance, "");
                }
                break;
            case 2:
                setTextDrawable(tvShuttleBusDistance);
                break;
            case 3:
                // This overwrites the station name set above, because for this type the row is
                // titled by its line.
                helper.setText(R.id.tv_shuttle_bus_name, item.getLineName());
                setTextDrawable(tvShuttleBusDistance);
                break;
        }
    }

    //文本右侧加上Drawable
    private void setTextDrawable(TextView textView) {
        // The icon goes to the right of the text. setCompoundDrawables draws using the drawable's
        // own bounds, so the bounds are set here to its minimum size first.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_right_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 设置班车路线类型
     * @param shuttleBusLineType 班车路线类型
     */
    public void setShuttleBusLineType(int shuttleBusLineType) {
        // This only stores the value and does not refresh rows that are already bound.
        this.shuttleBusLineType = shuttleBusLineType;
    }

}
