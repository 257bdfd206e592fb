package com.sylatia.utils.photo.camera;

/**
 * 拍照结果回调 (主线程)
 */
public interface OnCaptureCallback {

    /**
     * @param success  是否拍照并保存成功
     * @param filePath 成功时为 JPEG 文件路径，失败时为 null
     */
    void onCapture(boolean success, String filePath);
}
