/*
 * Adds balance callbacks to the generic result/failure view, where success carries a Double
 * amount.
 */
package com.bj1580.fuse.view.inter;

public interface IApplyPostalView<T> extends ICurrencyView<T> {

    void onBalanceSucess(Double result);

    void onBalanceFailed();
}
