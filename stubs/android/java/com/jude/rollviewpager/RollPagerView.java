/*
 * Stand-in for RollViewPager (com.jude.rollviewpager), not served on Maven Central:
 * a ViewPager with a page hint row at the bottom that turns to the next page every few seconds
 * while it is on screen, from pause() until resume().
 */
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ShapeHintView;

/**
 * Pages turn every 3000 ms while attached, unpaused and with more than one real page, and the hint
 * row is always centred; this stub passes the XML attributes only to RelativeLayout, unlike
 * RollViewPager, which reads its play delay and hint placement from them.
 */
public class RollPagerView extends RelativeLayout {

    private static final int PLAY_DELAY = 3000;

    private final ViewPager mViewPager;
    private ShapeHintView mHintView;
    private boolean mPaused;

    private final Runnable mPlay = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && realCount() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            schedulePlay();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewPager = new ViewPager(context);
        mViewPager.setId(generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null && realCount() > 0) {
                    mHintView.setCurrent(position % realCount());
                }
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        onDataSetChanged();
    }

    /** null takes the hint row away. */
    public void setHintView(ShapeHintView hintView) {
        if (mHintView != null) {
            removeView(mHintView);
        }
        mHintView = hintView;
        if (hintView != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            int margin = Util.dip2px(getContext(), 8);
            lp.setMargins(0, 0, 0, margin);
            addView(hintView, lp);
            initHint();
        }
    }

    /** Stops turning the pages. */
    public void pause() {
        mPaused = true;
        removeCallbacks(mPlay);
    }

    /** Turns the pages again after pause(). */
    public void resume() {
        mPaused = false;
        schedulePlay();
    }

    /** Called by LoopPagerAdapter when its pages change. */
    public void onDataSetChanged() {
        int realCount = realCount();
        if (realCount > 1 && mViewPager.getCurrentItem() < realCount) {
            mViewPager.setCurrentItem(realCount * (LoopPagerAdapter.LOOPS / 2), false);
        }
        initHint();
        schedulePlay();
    }

    private int realCount() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter) adapter).getRealCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    private void initHint() {
        if (mHintView != null) {
            int realCount = realCount();
            mHintView.initView(realCount, Gravity.CENTER);
            if (realCount > 0) {
                mHintView.setCurrent(mViewPager.getCurrentItem() % realCount);
            }
        }
    }

    private void schedulePlay() {
        removeCallbacks(mPlay);
        if (!mPaused && isAttachedToWindow() && realCount() > 1) {
            postDelayed(mPlay, PLAY_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mPlay);
        super.onDetachedFromWindow();
    }
}
