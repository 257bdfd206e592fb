/*
 * The generic result/failure view plus one callback that delivers a Double named carPoint.
 */
package com.bj1580.fuse.view.inter;

public interface ICarPointView<T> extends ICurrencyView<T> {
    void onCarPoint(Double carPoint);
}
