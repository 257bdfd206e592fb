package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's pay task (a billing service: no Alipay app or server here).
 * payV2 answers at once that nothing was paid: resultStatus "6001" (user cancelled). Only tests
 * may call {@link #setAnswerPaid(boolean)} to make it answer "9000" (paid); the app never does.
 */
public class PayTask {

    private static volatile boolean answerPaid;

    /** Test use only: true makes every payV2 answer "9000" (paid) until set back to false. */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerPaid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
