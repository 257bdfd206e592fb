/*
 * Runs one verification-code countdown at a time through a process-wide singleton. start cancels
 * any running timer before it creates a new CountDownTimer, whose callbacks are forwarded to the
 * listener. The shared timer field is set to null on cancel and on finish, so cancel is harmless
 * to call at any time.
 */
package com.sylatia.utils;

import android.os.CountDownTimer;

/**
 * 获取短信验证码的倒计时 (全局唯一，新的倒计时会取消上一个)
 */
public class GetVerifyCodeUtil {
    private static GetVerifyCodeUtil instance;
    private CountDownTimer timer;

    private GetVerifyCodeUtil() {
    }

    public static synchronized GetVerifyCodeUtil getInstance() {
        if (instance == null) {
            instance = new GetVerifyCodeUtil();
        }
        return instance;
    }

    /**
     * @param millisInFuture    总时长 (毫秒)
     * @param countDownInterval 间隔 (毫秒)
     */
    public void start(long millisInFuture, long countDownInterval, final CountDownTimerListener listener) {
        // Cancelling first stops an earlier countdown from ticking in parallel and overwriting the
        // caller's display.
        cancel();
        // CountDownTimer delivers its callbacks through a Handler, so start should be called on a
        // thread with a Looper.
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // The field is cleared before the listener runs, so a listener that calls start
                // from onFinish keeps its new timer.
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface CountDownTimerListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
