/*
 * Grid of up to nine thumbnails for one message, built once from nine reusable ImageViews. set
 * loads the first nine thumbnail URLs with Glide into the first views, hides the rest, and records
 * the visible views and the full-size URLs. Measuring and layout read only that visible list. Cell
 * size and column count depend on the visible count. A click hands the clicked view, the visible
 * views and the full-size URLs to the callback, in the same shape as ImageWatcher.show's
 * arguments.
 */
package com.sylatia.utils.ui.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格缩略图：最多 9 张，1 张时放大显示，4 张时两列，其它三列；点击回调给 ImageWatcher 使用
 */
public class MessagePicturesLayout extends ViewGroup implements View.OnClickListener {

    public static final int MAX_DISPLAY_COUNT = 9;

    /**
     * All nine views are created once in the constructor and reused by every set call.
     */
    private final List<ImageView> iPictureList = new ArrayList<>();
    /**
     * Visible views in grid order; index i lines up with index i of the full-size URLs.
     */
    private final List<ImageView> iVisiblePictureList = new ArrayList<>();
    private final List<String> mDataList = new ArrayList<>();
    /**
     * 4dp in pixels, the gap between cells both across and down.
     */
    private final int mSpace;
    private Callback mCallback;

    public interface Callback {
        void onThumbPictureClick(ImageView i, List<ImageView> imageGroupList, List<String> urlList);
    }

    public MessagePicturesLayout(Context context) {
        this(context, null);
    }

    public MessagePicturesLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessagePicturesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (int i = 0; i < MAX_DISPLAY_COUNT; i++) {
            ImageView iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(Color.parseColor("#EEEEEE"));
            iv.setVisibility(GONE);
            iv.setOnClickListener(this);
            addView(iv);
            iPictureList.add(iv);
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * @param thumbList 缩略图地址
     * @param dataList  点击后查看的大图地址
     */
    public void set(List<String> thumbList, List<String> dataList) {
        mDataList.clear();
        // Cleared before refilling, so a shorter new set keeps no views from the previous one.
        iVisiblePictureList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        // Thumbnails past nine are ignored; a null list counts as empty and hides the whole
        // layout.
        int count = thumbList == null ? 0 : Math.min(thumbList.size(), MAX_DISPLAY_COUNT);
        for (int i = 0; i < MAX_DISPLAY_COUNT; i++) {
            ImageView iv = iPictureList.get(i);
            if (i < count) {
                iv.setVisibility(VISIBLE);
                iVisiblePictureList.add(iv);
                Glide.with(getContext()).load(thumbList.get(i)).into(iv);
            } else {
                iv.setVisibility(GONE);
                // Clearing the image keeps a reused, hidden view from showing an old picture when
                // it becomes visible again.
                iv.setImageDrawable(null);
            }
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    private int getColumnCount(int count) {
        // 1 picture gives one column, 4 a 2x2 grid, and any other count three columns.
        return count == 1 ? 1 : (count == 4 ? 2 : 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = iVisiblePictureList.size();
        int cell = getCellSize(width, count);
        // Ceiling division: 5 pictures in 3 columns make (5 + 2) / 3 = 2 rows.
        int rows = count == 0 ? 0 : (count + getColumnCount(count) - 1) / getColumnCount(count);
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (ImageView iv : iVisiblePictureList) {
            iv.measure(cellSpec, cellSpec);
        }
        // Example: 2 rows of 100px cells with a 10px gap and no padding measure 210px high; the
        // width is taken from the spec as given.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mSpace + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    private int getCellSize(int width, int count) {
        int content = width - getPaddingLeft() - getPaddingRight();
        if (count == 1) {
            // 单张图显示为宽度的三分之二
            return content * 2 / 3;
        }
        // Cells are a third of the content less two gaps even with two columns, so four pictures
        // leave the right third empty. Example: 320px content and 10px gaps give (320 - 20) / 3 =
        // 100px.
        return (content - 2 * mSpace) / 3;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = iVisiblePictureList.size();
        if (count == 0) {
            return;
        }
        int columns = getColumnCount(count);
        // Recomputed from the laid-out width, which matches the measured cell size when the parent
        // keeps the measured width.
        int cell = getCellSize(r - l, count);
        for (int i = 0; i < count; i++) {
            // Picture i goes to column i % columns and row i / columns; with 2 columns, picture 3
            // lands at column 1, row 1.
            int left = getPaddingLeft() + (i % columns) * (cell + mSpace);
            int top = getPaddingTop() + (i / columns) * (cell + mSpace);
            iVisiblePictureList.get(i).layout(left, top, left + cell, top + cell);
        }
    }

    @Override
    public void onClick(View v) {
        if (mCallback != null) {
            // Passes the internal lists themselves, which the next set call clears and refills.
            mCallback.onThumbPictureClick((ImageView) v, iVisiblePictureList, mDataList);
        }
    }
}
