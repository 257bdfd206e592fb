/*
 * Stamps each outgoing OkHttp request with a stored token, a millisecond timestamp, an MD5 sign of
 * both plus a fixed suffix, and a User-Agent. Any headers of the same names are replaced, and the
 * rebuilt request is handed on down the chain.
 */
package com.bj1580.fuse.network.interceptor;

import android.content.Context;

import com.sylatia.utils.MD5Util;
import com.sylatia.utils.PackageUtils;
import com.sylatia.utils.PreferenceManager;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    public static String TAG = "HeaderInterceptor";
    private Map<String, String> headers;
    private Context mContext;

    public HeaderInterceptor(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request;
        // The header map is a shared field that is refilled on every call, so the lock keeps
        // concurrent requests from reading it mid-update; proceed runs outside the lock.
        synchronized (this) {
            setUpRequestHeaders();//设置请求头信息

            Request.Builder builder = chain.request().newBuilder();
            if (headers != null) {
                for (String headerKey : headers.keySet()) {
                    String headerValue = headers.get(headerKey);
                    // Remove-then-add replaces a caller's header of the same name instead of
                    // sending both values.
                    builder.removeHeader(headerKey).addHeader(headerKey, headerValue);
                }
            }
            request = builder.build();
        }

        return chain.proceed(request);
    }

    /**
     * 设置请求头
     */
    private void setUpRequestHeaders() {
        if (headers == null) {
            headers = new HashMap<String, String>();
        }
        // Defaults to "0" when no token is stored, so the request is still signed.
        String token = PreferenceManager.getString(mContext, "token", "0");
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = MD5Util.md5(token + timestamp + "{SIGN_SALT}");

        headers.put("token", token);
        headers.put("timestamp", timestamp);
        headers.put("sign", sign);

        String userAgent = PackageUtils.getAgent(new SoftReference<Context>(mContext));
        headers.put("User-Agent", userAgent);
    }
}
