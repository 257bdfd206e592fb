/*
 * Extends the order-detail contract, and through it the generic result/failure view, with
 * share-data success and failure callbacks.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.ShareData;

public interface IRegisterOrderDetailView<T> extends IOrderDetailView<T>{
    void onGetShareDataSucess(ShareData result);
    void onGetShareDataFaile();
}
