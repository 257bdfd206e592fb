/*
 * Process-wide gateway to the main backend: a lazily created singleton wraps HttpManager, creates
 * HttpServices proxies and enqueues requests. It records each enqueued Call with its Callback in a
 * static map. EcarCallBack removes entries on success or transport failure, EcarErrorHandlerImpl
 * removes them for most error codes, and DeviceRegisterServiceImpl reads the map to cancel calls
 * and replay the one that hit a 401. The global error handler has to be set before responses
 * arrive, because getEcarErrorHandler throws when it is missing.
 */
package com.bj1580.fuse.network;

import android.support.annotation.NonNull;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.network.interfaces.EcarErrorHandler;
import com.bj1580.fuse.network.interfaces.HttpServices;
import com.sylatia.retrofit.HttpManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Description : 封装Http请求
 */

public class HttpUtils {
    /**
     * Static but assigned in the constructor, so getCallMap returns null until getInstance has run
     * once.
     */
    private static Map<Call, Callback> callMap;
    private static volatile HttpUtils httpUtils;
    private HttpManager httpManager;
    private EcarErrorHandler ecarErrorHandler;
    private HttpServices httpServices;


    private HttpUtils() {
        httpManager = new HttpManager(NetConst.host("http://203.0.113.10:8803"));
        // map=[K,V]集合
        callMap = new HashMap<>();
    }

    public static HttpUtils getInstance() {
        if (httpUtils == null) {
            synchronized (HttpUtils.class) {
                if (httpUtils == null) {
                    httpUtils = new HttpUtils();
                }
            }
        }
        return httpUtils;
    }

    public static Map<Call, Callback> getCallMap() {
        return callMap;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public void addInterceptor(@NonNull Interceptor interceptor) {
        OkHttpClient.Builder builder = getHttpManager().getBuilder();
        builder.addInterceptor(interceptor);
        getHttpManager().setBuilder(builder);
    }

    public void addNetworkInterceptor(Interceptor interceptor) {
        OkHttpClient.Builder builder = getHttpManager().getBuilder();
        builder.addNetworkInterceptor(interceptor);
        getHttpManager().setBuilder(builder);
    }

    public <T> T getServices(@NonNull Class<T> cls) {
        // The @NonNull annotation is not enforced at runtime, so null is checked explicitly.
        if(cls == null){
          throw  new IllegalArgumentException("获取服务接口，未设置服务class");
        }
        return getHttpManager().getRetrofit().create(cls);
    }

    public HttpServices getHttpServices() {
        // A new service proxy is created on every call; the field only keeps the latest one.
        httpServices = getServices(HttpServices.class);
        return httpServices;
    }

    public EcarErrorHandler getEcarErrorHandler() {
        if(ecarErrorHandler == null){
            throw  new IllegalArgumentException("没有设置全局错误监听");
        }
        return ecarErrorHandler;
    }

    public void setEcarErrorHandler(@NonNull EcarErrorHandler ecarErrorHandler) {
        this.ecarErrorHandler = ecarErrorHandler;
    }

    // 请求结束后从map中移除该请求
    public void removeCall(Call call) {
        if (callMap.containsKey(call)) {
            callMap.remove(call);
        }
    }

    /**
     * @param url      添加Http请求的url
     * @param json      请求体
     * @param callback 添加callback方法
     */
    public void getCall(@NonNull String url, String json, Callback callback) {
        Call<BaseBean> ecarApi = getHttpServices().newApi(url,json);
        // 异步执行
        ecarApi.enqueue(callback);
        // This entry lets cancelCall, the error handler and device re-registration find the call
        // and its callback later.
        callMap.put(ecarApi, callback);
    }

    /**
     * @param coachId  coachId
     * @param callback 添加callback方法
     */
    public void getSchoolAndCoachInfo(int coachId, Callback callback) {
        Call<BaseBean> ecarApi = getHttpServices().getSchoolAndCoachInfo(coachId);
        ecarApi.enqueue(callback);
        callMap.put(ecarApi, callback);
    }


    /**
     * @param url      请求的url
     * @param map      请求参数
     * @param callback 添加callback方法
     */
    public void get(String url, Map<String, Object> map, Callback callback) {
        Call<BaseBean> ecarApi = getHttpServices().getApi(url,map);
        // 异步执行
        ecarApi.enqueue(callback);
        callMap.put(ecarApi, callback);
    }

    public Call<BaseBean> uploadImage(String url, File file, Callback callback){
        String filename = file.getName();
        // For "photo.jpg" the suffix is "jpg" and the part type "image/jpg"; a name without a dot
        // gives lastIndexOf -1, so the whole name becomes the suffix.
        String suffix = filename.substring(filename.lastIndexOf(".")+1);

        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file",filename ,RequestBody.create(MediaType.parse("image/"+suffix),file))
                .build();
        // Unlike the other request methods, this one does not record the call in the map; the
        // returned Call is the caller's handle for cancelCall.
        Call<BaseBean> ecarApi = getHttpServices().uploadImage(url,body);
        ecarApi.enqueue(callback);
        return  ecarApi;
    }

    public void cancelCall(Call call)
    {
        // A null call is ignored.
        if(call != null){
            call.cancel();
            removeCall(call);
        }

    }
}
