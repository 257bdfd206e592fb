/*
 * Declares the WeChat callback activity; all behavior comes from the Umeng base class.
 */
package com.bj1580.fuse.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
