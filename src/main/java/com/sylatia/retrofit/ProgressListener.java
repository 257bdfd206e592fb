package com.sylatia.retrofit;

import java.io.File;

/**
 * 下载进度监听，回调均在主线程
 */
public interface ProgressListener {

    /**
     * @param bytesRead     已读取字节数
     * @param contentLength 总字节数，未知时为 -1
     * @param done          是否读取完毕
     */
    void onProgress(long bytesRead, long contentLength, boolean done);

    void onSucess(File file);

    void onFaile(Throwable e);
}
