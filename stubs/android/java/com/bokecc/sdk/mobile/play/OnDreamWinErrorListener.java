package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.exception.DreamwinException;

/**
 * Stand-in for the CC video SDK's error listener (a video host: none can be reached here).
 */
public interface OnDreamWinErrorListener {

    void onPlayError(DreamwinException exception);
}
