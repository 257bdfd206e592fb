/*
 * Declares the WeChat pay callback activity; all handling is inherited from WXPayCallBackActivity.
 */
package com.bj1580.fuse.wxapi;

import com.synedex.paymodule.wxapi.WXPayCallBackActivity;

public class WXPayEntryActivity extends WXPayCallBackActivity {
}
