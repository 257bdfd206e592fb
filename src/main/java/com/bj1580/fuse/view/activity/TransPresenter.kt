/*
 * Drives the transfer-info load: it checks the network, shows loading, registers a callback on
 * TransInfoModel and only then starts the request, so the callback is in place before any
 * response.
 */
package com.bj1580.fuse.view.activity

import com.bj1580.fuse.bean.TransInfo
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack
import com.bj1580.fuse.presenter.BasePresenter
import com.bj1580.fuse.view.inter.ICurrencyView

import retrofit2.Call

class TransPresenter: BasePresenter<ICurrencyView<TransInfo>>(){
    val mModel: TransInfoModel = TransInfoModel()

    fun getTransInfo() {
        // Stops early only when a view is attached and reports no network; in that case the
        // loading indicator is never shown.
        if(isViewAttached() && !mvpView.isNetWorkAvailable())
            return
        mvpView.showLoading()
        mModel.setResponseCallBack(object : GetDatasResponseCallBack<TransInfo> {
            override fun successed(data: TransInfo?) {
                if (isViewAttached()){
                    mvpView.hideLoading()
                    mvpView.onBindView(data)
                }
            }

            override fun failed(call: Call<*>, t: Throwable, code: Int, errorMsg: String) { mvpView.hideLoading() }
        })
        mModel.getTransInfo()
    }
}
