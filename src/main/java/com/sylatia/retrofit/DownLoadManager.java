/*
 * Downloads one file at a time into a local File and reports the outcome to a ProgressListener on
 * the main thread. getInstance builds a single Retrofit client. That client's OkHttp network
 * interceptor holds the same listener. downloadFile enqueues the call made by DownloadServices,
 * and its callbacks run on a single-thread executor. That thread streams the body to disk, then
 * posts onSucess or onFaile to the main looper. The isLoading flag and the static call field tie
 * downloadFile to cancle, so cancle acts on the latest call. Set the listener before downloading
 * so that progress and result reach the same object.
 */
package com.sylatia.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * @Description: 文件下载辅助类
 */

public class DownLoadManager {

    /**
     * Used in seconds for the connect, read and write timeouts, so a gap of more than 10 s between
     * reads fails the call through onFailure.
     */
    private static final int TIMEOUT = 10;
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile DownLoadManager sInstance;
    private final Retrofit retrofit;
    private final ProgressInterceptor progressInterceptor;
    private ProgressListener mProgressListener;
    /**
     * Set true when a call is enqueued and cleared in either callback; while it is true,
     * downloadFile returns without any callback.
     */
    private boolean isLoading;
    private String host;
    /**
     * Static so cancle can reach it without an instance; it only ever holds the most recently
     * enqueued call.
     */
    private static Call<ResponseBody> responseBodyCall;

    /**
     * The base URL is fixed into Retrofit here, so a later setHost changes what getHost returns
     * but not where requests go.
     */
    private DownLoadManager(String url) {
        host = url;
        progressInterceptor = new ProgressInterceptor();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(progressInterceptor)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(getHost())
                .client(client)
                .callbackExecutor(Executors.newFixedThreadPool(1))
                .build();
    }

    public static DownLoadManager getInstance(String url) {
        if (sInstance == null) {
            synchronized (DownLoadManager.class) {
                if (sInstance == null) {
                    sInstance = new DownLoadManager(url);
                }
            }
        }
        return sInstance;
    }

    /**
     * 取消下载任务
     */
    public static void cancle() {
        // Null until the first downloadFile; cancelling an in-flight call makes Retrofit report it
        // through onFailure, so the listener sees onFaile.
        if (responseBodyCall != null) {
            responseBodyCall.cancel();
        }
    }

    /**
     * 获取Host
     *
     * @return Host
     */
    public String getHost() {
        // A null host, such as from getInstance(null), falls back to this default base URL.
        if (host == null) {
            return "http://file.download.example/";
        }
        return host;
    }

    /**
     * 设置Host
     *
     * @param host
     */
    public void setHost(String host) {
        this.host = host;
    }

    /**
     * 设置下载进度的监听
     */
    public void setProgressListener(ProgressListener progressListener) {
        this.mProgressListener = progressListener;
        progressInterceptor.setProgressListener(progressListener);
    }

    /**
     * 下载文件
     */
    public void downloadFile(String url, final File file) {
        // A second request while one is pending is dropped silently, and its file and listener get
        // no callback.
        if (isLoading) {
            return;
        }
        DownloadServices downloadService = retrofit.create(DownloadServices.class);
        responseBodyCall = downloadService.downloadFile(url);
        // Set before enqueue; the callbacks run later on the executor thread.
        isLoading = true;
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // Cleared before the body is written, so another download may start while this
                // file is still being written.
                isLoading = false;
                // A non-2xx status is reported to the listener as a failure.
                if (!response.isSuccessful()) {
                    // A 404 response, for example, reaches the listener as IOException "HTTP 404".
                    final IOException error = new IOException("HTTP " + response.code());
                    // Posting to the main looper moves the listener call off the executor thread
                    // onto the UI thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (mProgressListener != null) {
                                mProgressListener.onFaile(error);
                            }
                        }
                    });
                    return;
                }
                // 本地存储文件
                writeFileToDisk(response.body(), file);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, final Throwable t) {
                isLoading = false;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mProgressListener != null) {
                            mProgressListener.onFaile(t);
                        }
                    }
                });
            }
        });
    }

    /**
     * 本地存储文件
     *
     * @param responseBody
     * @param file
     */
    private void writeFileToDisk(ResponseBody responseBody, final File file) {
        BufferedSink sink = null;
        BufferedSource source = null;
        try {
            // Creates or truncates the target file before any byte is read.
            sink = Okio.buffer(Okio.sink(file));
            source = Okio.buffer(Okio.source(responseBody.byteStream()));
            // Copies the whole body; a connection drop mid-stream throws IOException and ends in
            // onFaile, leaving a partial file.
            sink.writeAll(source);
            // Closing here flushes the buffer so the file is complete before onSucess is posted;
            // the finally block's second close then finds it already closed.
            sink.close();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mProgressListener != null) {
                        mProgressListener.onSucess(file);
                    }
                }
            });
        } catch (final IOException e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mProgressListener != null) {
                        mProgressListener.onFaile(e);
                    }
                }
            });
        } finally {
            closeQuietly(sink);
            closeQuietly(source);
        }
    }

    /**
     * Runtime exceptions propagate, while checked ones from close are swallowed, so a close
     * failure does not replace the outcome already posted.
     */
    public void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }
}
