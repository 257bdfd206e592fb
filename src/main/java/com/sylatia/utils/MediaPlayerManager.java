/*
 * Plays raw audio resources through at most one MediaPlayer at a time. play releases any current
 * player and then builds, prepares and starts a new one. pause, rePlay, stop and getPosition all
 * act on that shared player field and do nothing when it is null. Completion is forwarded to an
 * optional FinishPlay listener, and destroy releases the player and drops the listener.
 */
package com.sylatia.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.sylatia.utils.log.L;

/**
 * 播放 res/raw 下的音频文件 (文件名即 raw 资源名，不带扩展名)
 */
public class MediaPlayerManager implements MediaPlayer.OnCompletionListener {
    private static final String TAG = "MediaPlayerManager";
    private final Context context;
    private MediaPlayer mediaPlayer;
    private FinishPlay finishPlay;

    public MediaPlayerManager(Context context) {
        this.context = context;
    }

    public void setPlayerListener(FinishPlay finishPlay) {
        this.finishPlay = finishPlay;
    }

    /**
     * 停止当前播放并从头播放 res/raw 中的 fileName
     */
    public void play(String fileName) {
        // The old player is released first, so only one native player is held at a time.
        stop();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + fileName));
            mediaPlayer.setOnCompletionListener(this);
            // prepare is synchronous and blocks the calling thread until the source is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            L.e(TAG, "播放失败 " + fileName + " : " + e.getMessage());
            // Releasing on failure leaves mediaPlayer null, so isPlayerNull reports the failed
            // load.
            stop();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * 暂停后继续播放
     */
    public void rePlay() {
        // After playback completes the player is kept, and start on a completed MediaPlayer plays
        // again from the beginning.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // stop is only called while playing, but release runs in every state and frees the
                // native player.
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void destroy() {
        stop();
        finishPlay = null;
    }

    public boolean isPlayerNull() {
        return mediaPlayer == null;
    }

    /**
     * 当前播放位置 (毫秒)
     */
    public long getPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (finishPlay != null) {
            finishPlay.onFinishPlay();
        }
    }

    public interface FinishPlay {
        void onFinishPlay();
    }
}
