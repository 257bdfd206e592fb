/*
 * Declares the Retrofit calls the app makes; each one returns a BaseBean. newApi and getApi take a
 * full URL in place of the base URL, while the other two use paths relative to it.
 */
package com.bj1580.fuse.network.interfaces;

import com.bj1580.fuse.bean.BaseBean;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 服务器接口
 */
public interface HttpServices {

    /**
     * POST 一个 JSON 字符串到 url
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Call<BaseBean> newApi(@Url String url, @Body String json);

    /**
     * Each map entry becomes one query parameter on the given URL.
     */
    @GET
    Call<BaseBean> getApi(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * 上传文件，type 为上传类别 (bbs、logo_img、policy ...)，data 为文件地址
     */
    @POST("upload/{type}")
    Call<BaseBean> uploadImage(@Path("type") String type, @Body MultipartBody body);

    /**
     * 学时对应的驾校与教练
     */
    @GET("oa/period/schoolAndCoach/{periodId}")
    Call<BaseBean> getSchoolAndCoachInfo(@Path("periodId") int periodId);
}
