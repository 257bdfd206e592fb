/*
 * Horizontally scrolling date strip: each item stacks a weekday label over a month-day label, and
 * one item at a time is highlighted. setDatas rebuilds every item from a list of timestamps and a
 * parallel weekday list. It keeps the dates and each item's two labels in lists with matching
 * indexes, and selectItem restyles all items from those labels. A click on an unselected item
 * selects it and reports its timestamp to the SelectDate listener, if one is set.
 */
package com.bj1580.fuse.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj1580.fuse.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Description: 可横向滑动的日期选择栏，每项上面是星期，下面是日期
 * The first date is selected when the data is set (without a callback); a tap on another date
 * selects it and calls SelectDate.getReminderdata with its timestamp.
 */
public class HorizontalNavigationBar extends HorizontalScrollView {

    /**
     * Item width is the screen width divided by this count, so five items fill the screen and any
     * further items scroll.
     */
    private static final int VISIBLE_ITEM_COUNT = 5;
    private LinearLayout mContainer;
    /**
     * Copy of the last dates passed to setDatas; the click handlers read timestamps from it by
     * index.
     */
    private List<Long> mDates = new ArrayList<>();
    /**
     * One [weekday, date] label pair per item, in the same order as mDates.
     */
    private List<TextView[]> mItemTexts = new ArrayList<>();
    /**
     * -1 means nothing is selected, for example before the first setDatas call or after an empty
     * list.
     */
    private int mSelectedPos = -1;
    private SelectDate selectDate;
    /**
     * Formats in the device's default time zone; "MM-dd" shows a date such as "03-05".
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);

    public HorizontalNavigationBar(Context context) {
        this(context, null);
    }

    public HorizontalNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSelectDate(SelectDate selectDate) {
        this.selectDate = selectDate;
    }

    /**
     * 设置日期和对应的星期，两个列表一一对应
     */
    public void setDatas(List<Long> dates, List<String> weeks) {
        // Drops the earlier items, so calling setDatas again replaces the strip instead of
        // appending to it.
        mContainer.removeAllViews();
        mItemTexts.clear();
        mDates = new ArrayList<>(dates);
        mSelectedPos = -1;
        // For example, 1080 px / 5 = 216 px per item.
        int itemWidth = getResources().getDisplayMetrics().widthPixels / VISIBLE_ITEM_COUNT;
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mDates.size(); i++) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            TextView tvWeek = new TextView(getContext());
            tvWeek.setGravity(Gravity.CENTER);
            // When weeks is shorter than dates, the extra items get an empty weekday label; extra
            // weeks entries are ignored.
            tvWeek.setText(i < weeks.size() ? weeks.get(i) : "");
            TextView tvDate = new TextView(getContext());
            tvDate.setGravity(Gravity.CENTER);
            tvDate.setText(mDateFormat.format(new Date(mDates.get(i))));
            item.addView(tvWeek);
            item.addView(tvDate);
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the highlighted item neither restyles anything nor calls back.
                    if (position == mSelectedPos) {
                        return;
                    }
                    selectItem(position);
                    if (selectDate != null) {
                        // The listener is read at click time, so setSelectDate can be called
                        // before or after setDatas.
                        selectDate.getReminderdata(mDates.get(position));
                    }
                }
            });
            mContainer.addView(item, new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            mItemTexts.add(new TextView[]{tvWeek, tvDate});
        }
        if (!mDates.isEmpty()) {
            // With an empty list nothing is highlighted, and mSelectedPos stays -1.
            selectItem(0);
        }
    }

    /**
     * 选中第position项，选中项用主题色加粗显示
     */
    private void selectItem(int position) {
        mSelectedPos = position;
        int selectedColor = ContextCompat.getColor(getContext(), R.color.main_color);
        for (int i = 0; i < mItemTexts.size(); i++) {
            boolean selected = i == position;
            for (TextView tv : mItemTexts.get(i)) {
                // Every other item is reset to dark gray with normal weight, so only one item is
                // ever styled as selected.
                tv.setTextColor(selected ? selectedColor : Color.DKGRAY);
                tv.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }

    /**
     * 日期选择回调
     */
    public interface SelectDate {
        void getReminderdata(Long times);
    }
}
