/*
 * Holds the status, result and memo strings copied from the payment SDK's result map. A null map
 * or a missing key leaves the matching field null.
 */
package com.synedex.paymodule.alipay;

import java.util.Map;

/**
 * 支付宝支付结果，取自 PayTask.payV2 返回的 map
 * resultStatus "9000" is success and "6001" is a user cancel.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Missing fields appear as the text null inside the braces.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
