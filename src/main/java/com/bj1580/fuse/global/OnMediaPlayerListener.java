/*
 * Callbacks a media player view raises on hiding and on progress changes.
 */
package com.bj1580.fuse.global;

public interface OnMediaPlayerListener {

    void onHidePlayView();
    void onProgressChange();
}
