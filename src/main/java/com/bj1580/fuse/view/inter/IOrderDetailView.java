/*
 * The generic result/failure view plus order-cancel callbacks, where a failed cancel carries a
 * message.
 */
package com.bj1580.fuse.view.inter;

public interface IOrderDetailView<T> extends ICurrencyView<T>{
    void onOrderCancelSucess();
    void onOrderCancelFaile(String msg);
}
