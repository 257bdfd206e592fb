/*
 * Holds the WeChat app id used to create and register the API.
 */
package com.synedex.paymodule.wxapi;

public class WXConst {
    /**
     * 微信APP_ID
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";// 填移动应用(App)的 AppId

}
