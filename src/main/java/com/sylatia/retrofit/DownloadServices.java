/*
 * A Retrofit GET to a full per-call address; @Streaming leaves the body unbuffered so it can be
 * read as it arrives.
 */
package com.sylatia.retrofit;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载接口，url 为完整地址
 */
public interface DownloadServices {

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
