/*
 * Shows a bus line's timetable from one list of BusStationBean. Positions 0 and 1 are header rows
 * that list times only, and position 1 is relabeled as the return trip. Every later position is a
 * station row with a number, name, route icon and times, and tapping it opens a detail dialog.
 * Times in both kinds of row are wrapped into horizontal lines, with a per-line count derived from
 * the screen width in dp. The constructor casts the Context to Activity.
 */
package com.bj1580.fuse.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BusStationBean;
import com.sylatia.utils.dialog.DialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名称 TimeTableAdapter
 */

public class TimeTableAdapter extends RecyclerView.Adapter {
    /**
     * TYPE_1 marks the header rows and TYPE_2 the station rows.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;

    private Context mContext;
    //  正常的数据
    private List<BusStationBean> allBusStations;
    private LayoutInflater mLayoutInflater;
    private int screenWidth;
    /**
     * The screen width in dp minus 120. For example, 1080 px at density 3 gives 360 dp and so 240.
     */
    private int timeLayoutWidth;

    public TimeTableAdapter(Context context, List<BusStationBean> list) {
        mContext = context;
        allBusStations = list;
        mLayoutInflater = LayoutInflater.from(mContext);

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        // The cast throws ClassCastException if the context is not an Activity.
        timeLayoutWidth = px2dip((Activity) mContext, screenWidth) - 120;
    }

    @Override
    public int getItemViewType(int position) {
        // The first two positions are headers whatever they contain, so the list must start with
        // the two header entries.
        if (position == 0 || position == 1) {
            return TYPE_1;
        } else {
            return TYPE_2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_1) {
            {
                View view = mLayoutInflater.inflate(R.layout.list_busline_header_item, parent, false);
                holder = new ViewHolderHead(view);
            }
        } else if (viewType == TYPE_2) {
            {
                View view = mLayoutInflater.inflate(R.layout.list_busline_detail_item, parent, false);
                holder = new ViewHolderNomal(view);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positon) {
        // getTimes() is used on every item, headers included, so each one needs a non-null times
        // list.
        final BusStationBean item = allBusStations.get(positon);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        linearParams.gravity = Gravity.CENTER_VERTICAL;

        int sizeTime = item.getTimes().size();
        // With a width of 240 this gives 240 / 45 = 5 per line. A width below 45 gives 0 or less,
        // and then every time gets a line of its own.
        int count_ = timeLayoutWidth / 45;//每行放几个

        if (holder instanceof ViewHolderHead) {
            // Position 0 shows the layout's default icon and label. Only position 1 is switched to
            // the return icon and "返程时间".
            if (positon == 1) {
                ((ViewHolderHead) holder).ivTime.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_bus_back));
                ((ViewHolderHead) holder).tvTime.setText("返程时间");
            } else {
                ((ViewHolderHead) holder).ivTime.setImageDrawable(((ViewHolderHead) holder).defaultIcon);
                ((ViewHolderHead) holder).tvTime.setText(((ViewHolderHead) holder).defaultLabel);
            }
            // count tracks how many times are waiting in the current line.
            int count = 0;
            ((ViewHolderHead) holder).timeHeadLayout.removeAllViews();
            ArrayList<TextView> list = new ArrayList<>();
            for (int i = 0; i < sizeTime; i++) {
                count++;
                // Inflated with no parent. Each view then gets default wrap-content params when it
                // is added to its line.
                final TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.bus_line_time_text, null);
                textView.setTextColor(Color.rgb(98, 98, 98));
                textView.setText(item.getTimes().get(i));
                textView.setGravity(Gravity.CENTER_VERTICAL);
                list.add(textView);
                // With 12 times and 5 per line, lines of 5 and 5 are flushed here and the
                // remaining 2 go to the tail block below.
                if (count >= count_) {
                    LinearLayout linearLayout = new LinearLayout(mContext);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setLayoutParams(linearParams);
                    for (TextView a : list) {
                        linearLayout.addView(a);
                    }
                    ((ViewHolderHead) holder).timeHeadLayout.addView(linearLayout);
                    count = 0;
                    list.clear();
                }
            }

            // The lines are rebuilt from scratch on every bind, since the layout was emptied
            // before the loop.
            if (!list.isEmpty()) {
                LinearLayout linearLayout = new LinearLayout(mContext);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(linearParams);
                for (TextView a : list) {
                    linearLayout.addView(a);
                }
                ((ViewHolderHead) holder).timeHeadLayout.addView(linearLayout);
                list.clear();
            }
        } else if (holder instanceof ViewHolderNomal) {
            // Position 2 gets the start icon, the last position the end icon, and the rest the
            // middle icon. In a three-item list position 2 is both first and last, and the start
            // icon wins.
            if (positon == 2) {
                ((ViewHolderNomal) holder).ivMiddle.setImageResource(R.mipmap.bus_start_car_icon);
            } else if (positon == allBusStations.size() - 1) {
                ((ViewHolderNomal) holder).ivMiddle.setImageResource(R.mipmap.bus_end_car_icon);
            } else {
                ((ViewHolderNomal) holder).ivMiddle.setImageResource(R.mipmap.icon_bus_replace);
            }
            // The station number is the position minus the two headers, so position 2 shows "1".
            int count = 0;
            ((ViewHolderNomal) holder).tvPostion.setText("" + (positon - 1));
            ((ViewHolderNomal) holder).tvName.setText(item.getStationName());
            ((ViewHolderNomal) holder).timeLayout.removeAllViews();
            ((ViewHolderNomal) holder).llTimeitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog uses the captured item, so it shows this station's name, address
                    // and picture.
                    DialogManager.getInstance().showShuttleBusDetailDialog(mContext, item.getStationName(), item.getAddress(), item.getPicture());
                }
            });
            ArrayList<TextView> list = new ArrayList<>();
            for (int i = 0; i < sizeTime; i++) {
                count++;
                final TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.bus_line_time_text, null);
                textView.setTextColor(Color.rgb(98, 98, 98));
                textView.setText(item.getTimes().get(i));
                list.add(textView);
                if (count >= count_) {
                    LinearLayout linearLayout = new LinearLayout(mContext);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setLayoutParams(linearParams);
                    for (TextView a : list) {
                        linearLayout.addView(a);
                    }
                    ((ViewHolderNomal) holder).timeLayout.addView(linearLayout);
                    count = 0;
                    list.clear();
                }
            }
            //不足一行的，尾行
            if (!list.isEmpty()) {
                LinearLayout linearLayout = new LinearLayout(mContext);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(linearParams);
                for (TextView a : list) {
                    linearLayout.addView(a);
                }

                ((ViewHolderNomal) holder).timeLayout.addView(linearLayout);
                list.clear();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return allBusStations == null ? 0 : allBusStations.size();
    }

    /**
     * Rounds to the nearest dp. For example, 1080 px at density 3 gives 1080 / 3 + 0.5 = 360.5,
     * which truncates to 360.
     */
    public static int px2dip(Activity act, float pxValue) {
        final float scale = act.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    //第一层，头部
    public class ViewHolderHead extends RecyclerView.ViewHolder {
        @BindView(R.id.ivTime)
        ImageView ivTime;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.timeHeadLayout)
        LinearLayout timeHeadLayout;
        /**
         * The icon and label from the freshly inflated layout are kept so position 0 can restore
         * them after this holder was used for position 1.
         */
        Drawable defaultIcon;
        CharSequence defaultLabel;

        public ViewHolderHead(View itemView) {
            super(itemView);
            // Fills the @BindView fields, which must happen before the defaults are read below.
            ButterKnife.bind(this, itemView);
            defaultIcon = ivTime.getDrawable();
            defaultLabel = tvTime.getText();
        }
    }

    //第二层 普通
    public class ViewHolderNomal extends RecyclerView.ViewHolder {
        @BindView(R.id.ivStart)
        ImageView ivStart;
        @BindView(R.id.ivEnd)
        ImageView ivEnd;
        @BindView(R.id.tvPostion)
        TextView tvPostion;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.timeLayout)
        LinearLayout timeLayout;
        @BindView(R.id.ll_timeitem)
        LinearLayout llTimeitem;
        @BindView(R.id.ivMiddle)
        ImageView ivMiddle;

        /**
         * Binds its fields at creation, so a holder is ready to be bound as soon as it exists.
         */
        ViewHolderNomal(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
