/*
 * Payment methods, each carrying a Chinese display label in description.
 */
package com.synedex.paymodule;

public enum PayType {
    YE("余额"),
    YCD("约车点"),
    //第三方支付分类
    ZFB("支付宝"),
    WX("微信"),
    YHK("银行卡"),
    OTHER("其他");

    public String description;

    PayType(String description) {
        this.description = description;
    }
}
