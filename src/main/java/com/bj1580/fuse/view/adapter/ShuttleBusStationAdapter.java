/*
 * Binds the stations of one line in list order. The first row gets the start icon, every later row
 * the station icon, and each row shows a 1-based number and the station name. A station marked as
 * recent shows the location and current-station icons and is drawn in the highlight color. Other
 * rows hide those icons but keep their space and use gray. Taps on the location icon go to
 * LocationIconListener together with that row's station.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BusStationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 文件描述：班车线路站点Adapter
 */

public class ShuttleBusStationAdapter extends BaseQuickAdapter<BusStationBean, BaseViewHolder> {

    /**
     * Stays null until setLocationIconListener is called, and taps are ignored while it is null.
     */
    private LocationIconListener locationIconListener;

    public ShuttleBusStationAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BusStationBean item) {
        int position = helper.getLayoutPosition();
        //第一条时显示起点图标，后面都是站点图标
        if (position == 0) {
            helper.setImageResource(R.id.iv_shuttle_bus_detail_start, R.mipmap.icon_shuttle_bus_line_start);
        } else {
            helper.setImageResource(R.id.iv_shuttle_bus_detail_start, R.mipmap.icon_shuttle_bus_line_end);
        }

        // The number is the layout position plus one, so the third row shows "3".
        helper.setText(R.id.tv_shuttle_bus_station_position, String.valueOf(position + 1))
                .setText(R.id.tv_shuttle_bus_station_name, item.getStationName());

        boolean isRecentStation = item.isRecentStation();
        final ImageView locationIcon = helper.getView(R.id.iv_shuttle_bus_detail_location);
        ImageView currentStationIcon = helper.getView(R.id.iv_shuttle_bus_detail_current_station);
        //就近站点显示定位，否则隐藏图标 但要占位 改变 文字颜色
        if (isRecentStation){
            locationIcon.setVisibility(View.VISIBLE);
            currentStationIcon.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_shuttle_bus_station_name,mContext.getResources().getColor(R.color.bus_shuttle_station_text_color))
            .setTextColor(R.id.tv_shuttle_bus_station_position,mContext.getResources().getColor(R.color.bus_shuttle_station_text_color));
        }else {
            // INVISIBLE rather than GONE, so rows without the icons keep the same width and their
            // text lines up.
            locationIcon.setVisibility(View.INVISIBLE);
            currentStationIcon.setVisibility(View.INVISIBLE);
            helper.setTextColor(R.id.tv_shuttle_bus_station_name,mContext.getResources().getColor(R.color.gray66))
                    .setTextColor(R.id.tv_shuttle_bus_station_position,mContext.getResources().getColor(R.color.gray66));
        }

        // Each bind replaces the click listener and captures the current item, so a reused row
        // reports the station it now shows. The listener field is read at click time.
        locationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationIconListener!=null)
                    locationIconListener.onClick(locationIcon,item);
            }
        });
    }

    public void setLocationIconListener(LocationIconListener locationIconListener) {
        this.locationIconListener = locationIconListener;
    }

    /**
     * Receives the tapped location icon and the station of that row.
     */
    public interface LocationIconListener {
        void onClick(View v, BusStationBean busStationBean);
    }
}
