/*
 * Callbacks through which a payment request reports its start and result.
 */
package com.synedex.paymodule;

public interface PayResponseListener {
    void onPaySucess();

    void onPayFaile(String message);

    void onPayCancle();

    /**
     * Called from the ThirdPayRequest constructor.
     */
    void onPayStart();
}
