package com.sylatia.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.sylatia.utils.log.L;

/**
 * 播放 assets 下的音频文件 (文件名即 assets 内的路径)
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
     * 停止当前播放并从头播放 assets 中的 fileName
     */
    public void play(String fileName) {
        stop();
        try {
            AssetFileDescriptor fd = context.getAssets().openFd(fileName);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            L.e(TAG, "播放失败 " + fileName + " : " + e.getMessage());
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
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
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
