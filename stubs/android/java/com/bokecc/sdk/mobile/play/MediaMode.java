package com.bokecc.sdk.mobile.play;

/**
 * Stand-in for the CC video SDK's play mode (a video host: none can be reached here).
 */
public enum MediaMode {
    VIDEO, AUDIO, VIDEOAUDIO
}
