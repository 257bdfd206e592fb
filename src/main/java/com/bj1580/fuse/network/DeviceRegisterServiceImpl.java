/*
 * Re-registers this device with the backend and replays the request that triggered it.
 * EcarErrorHandlerImpl reaches it through the router on a 401 code and passes the failed call.
 * doDeviceRegister cancels pending tracked calls and posts a registration body through HttpUtils.
 * When the reply carries a usable token, it saves the token to preferences and re-enqueues a clone
 * of the failed call, using the callback still held in HttpUtils' call map. init must run first,
 * since it supplies the Context used for preferences, the version name and toasts.
 */
package com.bj1580.fuse.network;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.DeviceRegiter;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.network.interfaces.IDeviceRegisterService;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.PackageUtils;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.log.L;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Description : 设备注册服务
 */
@Route(path = "/service/deviceRegister",name = "设备注册服务")
public class DeviceRegisterServiceImpl implements IDeviceRegisterService {
    private static final String TAG  = DeviceRegisterServiceImpl.class.getSimpleName();
    private Context mContext;

    @Override
    public void doDeviceRegister(final Call call) {
        // Skips calls that were cancelled before they ran and cancels all others, including ones
        // already executed; entries stay in the map, so the failed call's callback can still be
        // looked up below.
        if(HttpUtils.getCallMap() != Collections.EMPTY_MAP){
            for (Map.Entry<Call,Callback> entry : HttpUtils.getCallMap().entrySet()) {
                Call c = entry.getKey();
                if(c.isCanceled() && !c.isExecuted()){
                    continue;
                }else{
                    c.cancel();
                }
            }
        }

        Map<String,Object> map = new HashMap<>();
        // A missing stored token is sent as "0", the same value the reply check below treats as
        // unregistered.
        map.put("token", PreferenceManager.getString(mContext, "token", "0"));
        map.put("deviceType", "ANDROID");
        map.put("deviceToken", FuseApplication.getUDID());
        map.put("requestVersion",1);
        map.put("clientVersion", PackageUtils.getVersionName(new SoftReference<Context>(mContext)));
        map.put("clientType","STUDENT");
        HttpUtils.getInstance().getCall("/deviceRegist",GsonUtil.Map2Json(map),
                new EcarCallBack<BaseBean,DeviceRegiter>() {
                    @Override
                    protected void onSucess(DeviceRegiter deviceRegiter) {
                        if(!"0".equals(deviceRegiter.getToken())){
                            PreferenceManager.putBoolean(mContext,"isLoginFlag",deviceRegiter.isLoginFlag());
                            PreferenceManager.putString(mContext,"token",deviceRegiter.getToken());
                            // The error handler's 401 branch leaves the failed call in the map, so
                            // its callback is found here; a clone is needed because a Retrofit
                            // Call can be enqueued only once.
                            if(call != null) {
                                if (HttpUtils.getCallMap().get(call) != null) {
                                    call.clone().enqueue(HttpUtils.getCallMap().get(call));
                                }
                            }
                        }else{
                            ToastUtil.showToast(mContext,"设备未注册");
                        }
                    }

                    @Override
                    protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String txt) {
                        L.t(TAG).e(t.getMessage());
                    }
        });

    }

    @Override
    public void init(Context context) {
        mContext = context;
    }
}
