/*
 * Sends OkHttp log lines to L under the "OkHttp" tag at debug level.
 */
package com.bj1580.fuse.network.interceptor;

import com.sylatia.utils.log.L;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 把 OkHttp 的请求日志写入 L
 */
public class LoggingInterceptor implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        L.t("OkHttp").d(message);
    }
}
