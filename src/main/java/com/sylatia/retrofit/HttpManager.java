/*
 * Holds a base URL, an OkHttpClient.Builder and a lazily built Retrofit. getRetrofit builds the
 * Retrofit once from the current builder, and setBuilder drops it so the next call rebuilds with
 * the new client.
 */
package com.sylatia.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 管理：基地址与 OkHttpClient.Builder，Builder 变动后重建 Retrofit；回调在主线程
 */
public class HttpManager {
    private final String baseUrl;
    private OkHttpClient.Builder builder;
    private Retrofit retrofit;

    public HttpManager(String baseUrl) {
        // Retrofit rejects a base URL whose path lacks a trailing slash, so one is appended when
        // missing.
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
    }

    /**
     * Changes made through the returned builder take effect only when Retrofit is next built; an
     * already built instance keeps its old client.
     */
    public OkHttpClient.Builder getBuilder() {
        return builder;
    }

    public void setBuilder(OkHttpClient.Builder builder) {
        this.builder = builder;
        retrofit = null;
    }

    public Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(builder.build())
                    .callbackExecutor(new Executor() {
                        private final Handler handler = new Handler(Looper.getMainLooper());

                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
