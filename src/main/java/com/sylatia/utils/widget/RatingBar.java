/*
 * Draws five stars side by side, filling each one in gold in proportion to the score. When the
 * view is clickable and enabled, taps and drags set a whole-star score. onMeasure fits the star
 * size to an exact height and to the available width. onDraw rebuilds the star outline at that
 * size and clips a gold copy to the filled fraction. onTouchEvent maps the touch x to a star count
 * and passes it through setStar, which keeps the score within 0 to 5.
 */
package com.sylatia.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分条：默认 5 颗星，setStar 显示分数（小数部分按比例填充）；
 * 布局中设置 android:clickable="true" 时可点击/滑动打分，分数由 getStarStep 取得
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final int mDefaultStarSize;
    private final int mStarPadding;
    /**
     * Side in pixels of each star's square, set in onMeasure; 0 makes onDraw draw nothing.
     */
    private int mStarSize;
    /**
     * The score, kept within 0 to 5 because it is only assigned in setStar.
     */
    private float mStar;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDefaultStarSize = dp(16);
        mStarPadding = dp(4);
        mFillPaint.setColor(Color.parseColor("#FFB400"));
        mEmptyPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setStar(float star) {
        // Clamps before redrawing: 7 becomes 5, and -1 becomes 0.
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public void setStar(int star) {
        setStar((float) star);
    }

    public int getStar() {
        // Truncates the fraction, so a score of 3.7 returns 3.
        return (int) mStar;
    }

    /**
     * @return 当前分数（用户点选的星数）
     */
    public float getStarStep() {
        return mStar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();
        int size = mDefaultStarSize;
        // With an exact height, the star fills the content height between top and bottom padding.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            size = MeasureSpec.getSize(heightMeasureSpec) - vPadding;
        }
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // The widest star that lets five stars and four gaps fit. For example, 200px wide with
            // no padding and 8px gaps gives (200 - 32) / 5 = 33px.
            int maxByWidth = (MeasureSpec.getSize(widthMeasureSpec) - hPadding - mStarPadding * (STAR_COUNT - 1)) / STAR_COUNT;
            size = Math.min(size, maxByWidth);
        }
        // A negative size from a too-narrow space becomes 0, and onDraw then returns early.
        mStarSize = Math.max(0, size);
        // resolveSize keeps an exact width and caps the content width at an AT_MOST limit.
        int width = resolveSize(mStarSize * STAR_COUNT + mStarPadding * (STAR_COUNT - 1) + hPadding, widthMeasureSpec);
        int height = resolveSize(mStarSize + vPadding, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mStarSize <= 0) {
            return;
        }
        buildStarPath(mStarSize);
        // Centres the row of stars vertically inside the padded content area.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - mStarSize) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarPadding);
            canvas.save();
            canvas.translate(left, top);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // Portion of star i to fill. A score of 3.4 gives 1 for stars 0 to 2, 0.4 for star 3,
            // and 0 for star 4.
            float fill = Math.max(0, Math.min(1, mStar - i));
            if (fill > 0) {
                // Clips to the left fraction of the star's square so the gold copy stops partway;
                // save and restore undo both the clip and the translate before the next star.
                canvas.clipRect(0, 0, mStarSize * fill, mStarSize);
                canvas.drawPath(mStarPath, mFillPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without clickable and enabled, the default View handling applies and the score does not
        // change.
        if (!isClickable() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_DOWN) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            float x = event.getX() - getPaddingLeft();
            // Each star plus its gap forms one slot, and ceil turns any x inside slot k into k+1
            // stars. For example, size 33 and gap 8 with x at 50 gives 50 / 41 = 1.22, which
            // becomes 2 stars.
            int star = (int) Math.ceil(x / (mStarSize + mStarPadding));
            // Touching left of the first star yields 1 and touching past the last yields 5, so a
            // touch never sets 0 stars.
            setStar(Math.max(1, Math.min(STAR_COUNT, star)));
            // ACTION_CANCEL and other actions fall through to the default handling below.
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 五角星路径，外接正方形边长为 size
     */
    private void buildStarPath(int size) {
        mStarPath.reset();
        // r is the outer radius of the star, and the inner vertices sit at 0.4 r.
        float r = size / 2f;
        float inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            // The ten vertices alternate between outer and inner points, 36 degrees apart,
            // starting at 90 degrees. The first point therefore lands at the top tip, since y = r
            // - r·sin 90° = 0.
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float radius = i % 2 == 0 ? r : inner;
            float px = r - (float) (radius * Math.cos(angle));
            // Every vertex is shifted down by 5% of r within the square.
            float py = r - (float) (radius * Math.sin(angle)) + r * 0.05f;
            if (i == 0) {
                mStarPath.moveTo(px, py);
            } else {
                mStarPath.lineTo(px, py);
            }
        }
        mStarPath.close();
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
