/*
 * Callback raised when the user taps to play a video section.
 */
package com.bj1580.fuse.global;

import com.bj1580.fuse.bean.VideoSectionBean;

public interface StartPlayVideo {

    void onClickStartPlayVideo(VideoSectionBean videoSectionBean);
}
