/*
 * Runs prepare, play, seek and completion on a handler bound to the main looper, against a
 * simulated clock, so callers still get a player's states and callbacks. The prepared flag gates
 * start and seekTo. The single completion runnable, posted for the time left, is the only thing
 * that ends play on its own. stop drops every posted callback, so a prepare that is still pending
 * never reports.
 */
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.bokecc.sdk.mobile.exception.DreamwinException;

/**
 * Stand-in for the CC video SDK's player (a video host: no video can be fetched or decoded here).
 * It plays nothing but keeps a player's clock: prepareAsync() posts onPrepared on the main thread
 * (or onPlayError when no video was set); after start() the position runs with SystemClock and
 * onCompletion fires when it reaches {@link #VIDEO_DURATION_MS}. pause, seekTo, stop, reset and
 * release act on that clock. Video size stays 0x0.
 */
public class DWMediaPlayer extends MediaPlayer {

    public static final int NORMAL_DEFINITION = 10;

    /** Length every stand-in video has, in ms. */
    public static final int VIDEO_DURATION_MS = 30000;

    public interface OnMediaModeSwitchListener {
        void onMediaModeSwitchCallback(MediaMode mode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnDreamWinErrorListener onDreamWinErrorListener;
    private String videoId;
    private boolean prepared;
    private boolean playing;
    /** position when last started, paused or sought */
    private int basePosition;
    private long startedAt;

    public DWMediaPlayer() {
        super();
    }

    public void setDefaultPlayMode(MediaMode mode, OnMediaModeSwitchListener listener) {
    }

    public void setAudioPlay(boolean audioPlay) {
    }

    public void setDefaultDefinition(int definition) {
    }

    public void setDRMServerPort(int port) {
    }

    public void setVideoPlayInfo(String videoId, String userData, Context context) {
        this.videoId = videoId;
    }

    public void setOnDreamWinErrorListener(OnDreamWinErrorListener listener) {
        onDreamWinErrorListener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /**
     * Android's MediaPlayer keeps this listener and calls it on errors, such as start in the wrong
     * state; here the listener is dropped, and start before prepare just returns.
     */
    @Override
    public void setOnErrorListener(OnErrorListener listener) {
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void setAudioStreamType(int streamType) {
    }

    @Override
    public void prepareAsync() {
        final String id = videoId;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(id)) {
                    if (onDreamWinErrorListener != null) {
                        onDreamWinErrorListener.onPlayError(new DreamwinException("视频不存在"));
                    }
                    return;
                }
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(DWMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (basePosition >= VIDEO_DURATION_MS) {
            basePosition = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        mainHandler.postDelayed(completion, VIDEO_DURATION_MS - basePosition);
    }

    @Override
    public void pause() {
        if (playing) {
            basePosition = getCurrentPosition();
            playing = false;
            mainHandler.removeCallbacks(completion);
        }
    }

    @Override
    public void seekTo(int msec) {
        if (!prepared) {
            return;
        }
        boolean wasPlaying = playing;
        pause();
        basePosition = Math.max(0, Math.min(msec, VIDEO_DURATION_MS));
        if (wasPlaying) {
            start();
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getCurrentPosition() {
        if (!playing) {
            return basePosition;
        }
        long position = basePosition + SystemClock.uptimeMillis() - startedAt;
        return (int) Math.min(position, VIDEO_DURATION_MS);
    }

    /** 0 until prepared */
    @Override
    public int getDuration() {
        return prepared ? VIDEO_DURATION_MS : 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void stop() {
        playing = false;
        prepared = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void reset() {
        stop();
        videoId = null;
        basePosition = 0;
    }

    @Override
    public void release() {
        reset();
        onPreparedListener = null;
        onCompletionListener = null;
        onDreamWinErrorListener = null;
    }

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            playing = false;
            basePosition = VIDEO_DURATION_MS;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(DWMediaPlayer.this);
            }
        }
    };
}
