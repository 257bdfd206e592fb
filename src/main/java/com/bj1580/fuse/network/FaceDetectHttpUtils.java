/*
 * Lazily builds one Retrofit client for the face-detection API and keeps its access token in
 * memory. getInstance uses double-checked locking on a volatile field, so the client and the
 * FaceDetectApi proxy are created once. Callers get the API from getApi, store the token with
 * setToken and read it back with getAccessToken.
 */
package com.bj1580.fuse.network;

import com.bj1580.fuse.bean.AccessToken;
import com.bj1580.fuse.network.interceptor.LoggingInterceptor;
import com.bj1580.fuse.network.interfaces.FaceDetectApi;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.Nullable;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FaceDetectHttpUtils
{

    private AccessToken token;
    private static volatile FaceDetectHttpUtils instance;

    public static FaceDetectHttpUtils getInstance()
    {
        if (instance == null)
        {
            synchronized (FaceDetectHttpUtils.class)
            {
                if (instance == null)
                {
                    instance = new FaceDetectHttpUtils();
                }
            }
        }
        return instance;
    }

    private Retrofit retrofit;
    private FaceDetectApi api;

    private FaceDetectHttpUtils()
    {
        HttpLoggingInterceptor interception = new HttpLoggingInterceptor(new LoggingInterceptor());
        // At level NONE the logging interceptor records nothing, so LoggingInterceptor receives no
        // output until the level is raised.
        interception.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client  = new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30,TimeUnit.SECONDS)
                .writeTimeout(30,TimeUnit.SECONDS)
                .addInterceptor(interception)
                .build();
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(NetConst.host("https://aip.baidubce.com") + "/")
                .client(client)
                .build();

        api = retrofit.create(FaceDetectApi.class);
    }

    public FaceDetectApi getApi()
    {
        return api;
    }

    public void setToken(AccessToken access_token)
    {
        this.token = access_token;
    }

    @Nullable
    public String getAccessToken()
    {
        // Returns null until setToken has stored a non-null token.
        if (token != null)
        {
            return token.getAccess_token();
        }
        return null;
    }
}
