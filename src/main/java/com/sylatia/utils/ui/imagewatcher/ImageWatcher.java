/*
 * Full-screen black overlay for paging through a group of images. show copies the thumbnail views
 * and the URL list, takes the starting page from the clicked thumbnail's index, attaches a fresh
 * adapter and becomes visible. Each page starts from a copy of the matching thumbnail's drawable
 * and loads its URL with Glide. A tap on a page, or handleBackPressed, hides the overlay and drops
 * the adapter, while a long press reports the page to the listener. Thumbnails and URLs are paired
 * by list index.
 */
package com.sylatia.utils.ui.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏查看图片：show 后从点中的那张开始左右翻看，单击或返回键关闭，长按回调
 */
public class ImageWatcher extends FrameLayout {

    private final ViewPager mPager;
    private final TextView mTvIndex;
    /**
     * Thumbnails paired with URLs by index; when this list is shorter, later pages start with no
     * placeholder.
     */
    private final List<ImageView> mThumbList = new ArrayList<>();
    /**
     * Its size is the page count and drives the index label.
     */
    private final List<String> mUrlList = new ArrayList<>();
    private OnPictureLongPressListener mLongPressListener;

    public interface OnPictureLongPressListener {
        /**
         * @param pictureView 当前显示的图片
         * @param url         图片地址
         * @param pos         图片在列表中的位置
         */
        void onPictureLongPress(ImageView pictureView, String url, int pos);
    }

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageWatcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTvIndex = new TextView(context);
        mTvIndex.setTextColor(Color.WHITE);
        mTvIndex.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        addView(mTvIndex, lp);
        // Keeps the label in step with swipes; show also sets the label itself, because a start at
        // page 0 reports no selection change.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndex(position);
            }
        });
        // 未调用 show 前不显示
        setVisibility(GONE);
    }

    /**
     * 显示图片列表
     *
     * @param i              被点击的缩略图
     * @param imageGroupList 同一组的缩略图
     * @param urlList        对应的大图地址
     */
    public void show(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
        // A null or empty URL list leaves the current content and visibility as they are.
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        mThumbList.clear();
        if (imageGroupList != null) {
            mThumbList.addAll(imageGroupList);
        }
        mUrlList.clear();
        mUrlList.addAll(urlList);
        // indexOf gives -1 when the clicked view is not in the group or the group is null, and max
        // turns that into page 0; an index past the URL list also falls back to 0. Example: the
        // third of five thumbnails with three URLs opens page 2.
        int position = Math.max(0, mThumbList.indexOf(i));
        if (position >= mUrlList.size()) {
            position = 0;
        }
        // A new adapter each time makes the pager rebuild its pages from the replaced lists.
        mPager.setAdapter(new PictureAdapter());
        mPager.setCurrentItem(position, false);
        updateIndex(position);
        setVisibility(VISIBLE);
        // Raises the overlay above its siblings in the same parent.
        bringToFront();
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        mLongPressListener = listener;
    }

    /**
     * 关闭查看器
     *
     * @return 显示中被关闭返回 true
     */
    public boolean handleBackPressed() {
        // Returns false when nothing is showing, so the caller can run its own back handling.
        if (getVisibility() != VISIBLE) {
            return false;
        }
        setVisibility(GONE);
        // Clearing the adapter removes the page views until the next show.
        mPager.setAdapter(null);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 显示时拦下所有触摸，不传给下面的页面
        return getVisibility() == VISIBLE || super.onTouchEvent(event);
    }

    private void updateIndex(int position) {
        // Blank for a single image; otherwise 1-based, so position 0 of 4 shows "1/4".
        mTvIndex.setText(mUrlList.size() > 1 ? (position + 1) + "/" + mUrlList.size() : "");
    }

    private class PictureAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView itself, returned from instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Uses the thumbnail at the same index only if it exists, and only if it holds a
            // drawable.
            Drawable thumb = position < mThumbList.size() && mThumbList.get(position) != null
                    ? mThumbList.get(position).getDrawable() : null;
            if (thumb != null) {
                // A new drawable from the constant state avoids sharing one Drawable instance with
                // the thumbnail; one without a constant state is shared as is.
                imageView.setImageDrawable(thumb.getConstantState() != null ? thumb.getConstantState().newDrawable() : thumb);
            }
            // The thumbnail copy, or null, becomes Glide's placeholder, so the small image stays
            // until the full one arrives.
            Glide.with(container.getContext()).load(mUrlList.get(position))
                    .apply(new RequestOptions().placeholder(imageView.getDrawable()))
                    .into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleBackPressed();
                }
            });
            imageView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mLongPressListener != null) {
                        mLongPressListener.onPictureLongPress(imageView, mUrlList.get(position), position);
                    }
                    // Returning true consumes the long press, so no click is delivered after it.
                    return true;
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
