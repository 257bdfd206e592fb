/*
 * Callback pair for the outcome of a Baidu location request.
 */
package com.bj1580.fuse.global;

import com.baidu.location.BDLocation;

public interface OnBaiduMapReceiverListener {
    void onFaile(int errCode);
    void onSucess(int errCode,BDLocation bdLocation);
}
