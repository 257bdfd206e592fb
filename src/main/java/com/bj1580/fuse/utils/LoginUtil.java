/*
 * Reads the stored "isLoginFlag" preference, which defaults to false, and when it is not set opens
 * the "/activity/login" route through ARouter before returning the flag. The Activity overload
 * starts login for a result with REQUEST_CODE_LOGIN so the caller can react in onActivityResult.
 * The Context overload navigates without a result.
 */
package com.bj1580.fuse.utils;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sylatia.utils.PreferenceManager;

public class LoginUtil {

    public static int REQUEST_CODE_LOGIN = 102;

    public static boolean isLogin(Activity context){
        boolean isLoginFlag = false;
        isLoginFlag = PreferenceManager.getBoolean(context,"isLoginFlag", false);
        if(!isLoginFlag){
            ARouter.getInstance()
                    .build("/activity/login")
                    .navigation(context, REQUEST_CODE_LOGIN);
        }
        return isLoginFlag;
    }
    public static boolean isLogin(Context context){
        boolean isLoginFlag = false;
        isLoginFlag = PreferenceManager.getBoolean(context, "isLoginFlag", false);
        if(!isLoginFlag){
            ARouter.getInstance()
                    .build("/activity/login")
                    .navigation();
        }
        return isLoginFlag;
    }
}
