/*
 * Countdown text view driven by a Runnable posted on the view's own message queue. initTime sets
 * the total and remaining seconds, and start posts the ticker for one second later. Each tick
 * takes off a second, redraws the text, and then either reposts itself or, at zero, stops and
 * notifies the listener. Seconds are formatted with a SimpleDateFormat in GMT, so a count of
 * seconds reads as minutes and seconds. Detaching drops the pending tick, and reattaching reposts
 * one while running.
 */
package com.sylatia.utils.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 倒计时控件：initTime 设置总秒数，start 后每秒减一，到 0 时回调 OnTimeCompleteListener
 */
public class Anticlockwise extends AppCompatTextView {

    private long mTotalTime;   // 总时长，单位秒
    private long mTime;        // 剩余时长，单位秒
    private boolean isRunning;
    private SimpleDateFormat mTimeFormat;
    private OnTimeCompleteListener mListener;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (!isRunning) {
                return;
            }
            // Keeps the count from going below zero; a start with 0 or less left completes on the
            // first tick.
            if (mTime > 0) {
                mTime--;
            }
            updateTimeText();
            if (mTime <= 0) {
                // Stops before calling back, so a listener that calls start again is not ignored.
                stop();
                if (mListener != null) {
                    mListener.onTimeComplete();
                }
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }

    public Anticlockwise(Context context) {
        this(context, null);
    }

    public Anticlockwise(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Anticlockwise(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTimeFormat("mm:ss");
    }

    /**
     * @param time 倒计时秒数
     */
    public void initTime(long time) {
        mTotalTime = time;
        mTime = time;
        updateTimeText();
    }

    /**
     * @param pattern SimpleDateFormat 格式，如 "mm分ss秒"
     */
    public void setTimeFormat(String pattern) {
        mTimeFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        // GMT keeps the device's offset out of the result, so 90 seconds with "mm:ss" shows
        // "01:30".
        mTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        // Also runs from the constructor while the remaining time is still 0, so the view starts
        // at "00:00" under the default pattern.
        updateTimeText();
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        mListener = listener;
    }

    public void start() {
        // A second start while running is ignored, so at most one tick is queued from here.
        if (isRunning) {
            return;
        }
        isRunning = true;
        updateTimeText();
        postDelayed(mTicker, 1000);
    }

    public void stop() {
        isRunning = false;
        // Cancels the pending tick but keeps the remaining time, so start resumes from it.
        removeCallbacks(mTicker);
    }

    /**
     * @return 已用时间，按设置的格式
     */
    public String getUsedTime() {
        // Elapsed seconds: a total of 60 with 45 left gives 15, shown as "00:15".
        return format(mTotalTime - mTime);
    }

    private void updateTimeText() {
        setText(format(mTime));
    }

    private String format(long seconds) {
        return mTimeFormat.format(new Date(seconds * 1000));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isRunning) {
            // Removes before posting, so reattaching never leaves two ticks queued.
            removeCallbacks(mTicker);
            postDelayed(mTicker, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // isRunning stays true while detached, so the countdown pauses and resumes on reattach
        // instead of ending.
        removeCallbacks(mTicker);
    }
}
