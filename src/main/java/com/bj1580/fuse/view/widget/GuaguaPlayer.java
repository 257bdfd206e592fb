/*
 * Video player view with no behaviour of its own: both constructors pass directly to
 * JCVideoPlayerStandard, so the layout and controls come from that class.
 */
package com.bj1580.fuse.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Description: 视频播放器，沿用节操播放器的标准界面
 * Callers use setUp(url, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, title) and startVideo().
 */
public class GuaguaPlayer extends JCVideoPlayerStandard {

    public GuaguaPlayer(Context context) {
        super(context);
    }

    public GuaguaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
