/*
 * Central reaction to failed requests, keyed by the server or HTTP code that EcarCallBack passes
 * in. Each call first dismisses the shared dialog. Most branches then drop the call from
 * HttpUtils' map and show a toast. Code 402 logs the user out, 401 hands the call to the device
 * registration service for replay, and 601 flags a forced update.
 */
package com.bj1580.fuse.network;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.LoginFlagBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.network.interfaces.EcarErrorHandler;
import com.bj1580.fuse.network.interfaces.IDeviceRegisterService;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.dialog.DialogManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Description :全局错误监听
 */

public class EcarErrorHandlerImpl implements EcarErrorHandler{
    public static String TAG = EcarErrorHandlerImpl.class.getSimpleName();
    private Context mContext;
    public static final int ERROR_401 = 401; // 设备未注册
    public static final int ERROR_402 = 402; // 登录凭证过期
    public static final int ERROR_403 = 403;
    public static final int ERROR_503 = 503;
    public static final int ERROR_502 = 502; // 服务器忙
    public static final int ERROR_406 = 406;
    public static final int ERROR_1 = -1;
    public static final int ERROR_417 = 417;
    public static final int ERROR_601 = 601; // 强制更新

    public EcarErrorHandlerImpl(Context context) {
        mContext = context;
    }

    @Override
    public void onFailure(Call call, int code, String txt) {
        DialogManager.getInstance().dismissDialog();
        switch (code){
            // Clears the stored user, posts a sticky login flag event for subscribers that
            // register later, marks the user logged out and opens the login screen with loginTip
            // 1; greenChannel skips router interceptors.
            case ERROR_402:
                HttpUtils.getInstance().removeCall(call);
                DaoManager.getInstance().deleteUserBasicInfoBean();
                EventBus.getDefault().postSticky(new LoginFlagBean(true));
                PreferenceManager.putBoolean(mContext,"isLoginFlag",false);
                ARouter.getInstance().build("/activity/login").withInt("loginTip",1).greenChannel().navigation();
                break;
            // -1 also arrives when EcarCallBack received a BaseBean without a code.
            case ERROR_1:
            case ERROR_406:
            case ERROR_403:
                HttpUtils.getInstance().removeCall(call);
                Toast.makeText(mContext,txt,Toast.LENGTH_SHORT).show();
                break;
            // The call stays in the map so DeviceRegisterServiceImpl can find its callback and
            // re-enqueue a clone after registering; if the router returns no service, nothing else
            // happens.
            case ERROR_401:
                IDeviceRegisterService deviceRegisterService = (IDeviceRegisterService) ARouter.getInstance().build("/service/deviceRegister").navigation();
                if(deviceRegisterService != null){
                    deviceRegisterService.doDeviceRegister(call);
                }
                break;
            case ERROR_417:
                HttpUtils.getInstance().removeCall(call);
                Toast.makeText(mContext,txt,Toast.LENGTH_SHORT).show();
                break;
            case ERROR_503:
                HttpUtils.getInstance().removeCall(call);
                Toast.makeText(mContext,txt,Toast.LENGTH_SHORT).show();
                break;
            case ERROR_502:
                HttpUtils.getInstance().removeCall(call);
                Toast.makeText(mContext,"服务器忙，请稍后重试",Toast.LENGTH_SHORT).show();
                break;
            // The flag is stored and a sticky string event is posted, so a screen that subscribes
            // later still receives the forced-update notice.
            case ERROR_601:
                Toast.makeText(mContext,txt,Toast.LENGTH_SHORT).show();
                HttpUtils.getInstance().removeCall(call);
                PreferenceManager.putBoolean(mContext, "com.synedex.student.is_force_update",true);
                EventBus.getDefault().postSticky("appforceupdate");
                break;
            default:
                // Unknown codes only show a toast, and only when the text is non-empty; the call
                // is not removed from the map.
                if(!TextUtils.isEmpty(txt)){
                    Toast.makeText(mContext,txt,Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
