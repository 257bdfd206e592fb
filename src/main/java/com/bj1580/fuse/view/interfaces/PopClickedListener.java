/*
 * Two callbacks, one per popup button, with no arguments.
 */
package com.bj1580.fuse.view.interfaces;

/**
 * 弹窗的确定和取消按钮回调
 */
public interface PopClickedListener {
    void onConfirmClicked();

    void onCancleClicked();
}
