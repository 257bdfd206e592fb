package com.bj1580.fuse.view.interfaces;

/**
 * 图片上传回调: 开始, 全部完成(上传后的地址), 失败
 */
public interface UploadImageOverListener {
    void onUploadStart();

    void onUploadOver(String urls);

    void onUploadFaild();
}
