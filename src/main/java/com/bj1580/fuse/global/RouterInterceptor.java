/*
 * ARouter interceptor that blocks routes marked as needing login when the user is not logged in. A
 * route opts in by carrying the extra value 1; for such routes the saved "isLoginFlag" preference
 * is read, and if it is false or missing the navigation is stopped and the login page opened
 * instead. Every other route continues unchanged.
 */
package com.bj1580.fuse.global;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sylatia.utils.PreferenceManager;

@Interceptor(priority = 8)
public class RouterInterceptor implements IInterceptor {
    /**
     * Set in init and used by process to read preferences.
     */
    private Context mContext;

    @Override
    public void process(Postcard postcard, InterceptorCallback interceptorCallback) {
        if (postcard.getExtra() == 1) {
            if(!PreferenceManager.getBoolean(mContext,"isLoginFlag",false)){
                // Interrupting first ends the original navigation before the login route is
                // opened, and the return keeps onContinue from also being called.
                interceptorCallback.onInterrupt(null);
                ARouter.getInstance().build("/activity/login").navigation();
                return;
            }
        }
        interceptorCallback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
        this.mContext = context;

    }
}
