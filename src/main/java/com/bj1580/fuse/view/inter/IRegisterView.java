/*
 * Receives expandable list items with an isErro flag and an advert list. onFaile receives the
 * Retrofit call, throwable, code and message.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.AdvertBean;
import com.bj1580.fuse.bean.ExpandableMultipleItem;

import java.util.List;

import retrofit2.Call;

public interface IRegisterView extends IMvpView{

    void onBindView(List<ExpandableMultipleItem> data, boolean isErro);
    void onAvdvert(List<AdvertBean> list);
    void onFaile(Call call, Throwable t, int errorCode, String msg);
}
