/*
 * Receives the payment SDK's callback intent, hands it to the SDK, and republishes the response on
 * the default EventBus before closing. Both the launching intent and any later intent go through
 * handleIntent, so one instance can handle repeated callbacks.
 */
package com.synedex.paymodule.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调页面，app 中的 wxapi.WXPayEntryActivity 继承此类
 * The response is posted sticky, so WXPayRequest receives it even if it registers later.
 */
public class WXPayCallBackActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created before handleIntent, which onNewIntent also relies on.
        api = WXAPIFactory.createWXAPI(this, WXConst.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest callback intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().postSticky(resp);
        // Closes straight after posting, so the activity shows no screen of its own.
        finish();
    }
}
