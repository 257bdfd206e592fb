/*
 * Shows the action of every broadcast it receives as a toast, then adds a second toast for two
 * specific error actions.
 */
package com.bj1580.fuse.global;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylatia.utils.ToastUtil;

public  class EcarBroadcastReceiver  extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        ToastUtil.showToast(context, action);
        if (action.equals("permission check error")) {
            ToastUtil.showToast(context, "百度地图Key验证失败");
        } else if (action.equals("permission check ok")) {
        }
        // This is checked separately from the branch above, so it still runs after either of those
        // actions.
        if (action.equals("network error")) {
            ToastUtil.showToast(context, "网络错误");
        }
    }
}
