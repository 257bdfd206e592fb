/*
 * Gson fills these string fields from the server's pay parameters. Two fields carry SerializedName
 * because their Java names differ from the JSON keys.
 */
package com.synedex.paymodule.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数，由服务端返回的 JSON 解析而来
 * JSON names: appid, partnerid, prepayid, package, noncestr, timestamp, sign.
 */
public class WXPayParams {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a reserved word in Java, so the field takes another name and the annotation maps
     * the key to it.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    @SerializedName("timestamp")
    private String timeStamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
