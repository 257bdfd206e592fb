/*
 * An OkHttp interceptor that replaces each response body with a wrapper. The wrapper's source
 * counts bytes as they are read and posts the running total, the declared length and a done flag
 * to the main thread. Progress therefore advances only as the caller consumes the body, not when
 * the response arrives.
 */
package com.sylatia.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载进度拦截器 (network interceptor)：读取响应体时把进度回调到主线程
 */
public class ProgressInterceptor implements Interceptor {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Marked volatile because body reads run on whatever thread consumes the response, while the
     * setter may run on another. post() copies the field once, so a listener change mid-read
     * cannot null it between the check and the callback.
     */
    private volatile ProgressListener progressListener;

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressResponseBody(response.body())).build();
    }

    private void post(final long bytesRead, final long contentLength, final boolean done) {
        final ProgressListener listener = progressListener;
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(bytesRead, contentLength, done);
            }
        });
    }

    private class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        /**
         * Created on the first source() call and reused, so every read goes through one counting
         * wrapper with one running total.
         */
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(body.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read 返回 -1 表示读取完毕
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // Posts on every read, including the final -1 read where done becomes true.
                    // contentLength is -1 when the server did not declare it.
                    post(totalBytesRead, body.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }
}
