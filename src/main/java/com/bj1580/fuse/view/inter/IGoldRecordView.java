/*
 * The generic result/failure view extended with two callbacks, one for a gold-store bean and one
 * for gold info.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.GoldInfoBean;
import com.bj1580.fuse.bean.GoldStoreBean;

public interface IGoldRecordView<T> extends ICurrencyView<T> {
    void onGoldStoreUrl(GoldStoreBean bean);
    void onGoldInfo(GoldInfoBean result);
}
