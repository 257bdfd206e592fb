/*
 * Hands a coach or school rating to EvaluateModel and routes the model's success or failure back
 * to the attached view.
 */
package com.bj1580.fuse.view.activity

import com.bj1580.fuse.model.EvaluateModel
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack
import com.bj1580.fuse.presenter.BasePresenter
import com.bj1580.fuse.view.inter.ICurrencyView

import retrofit2.Call

class SCEvaluatePresenter : BasePresenter<ICurrencyView<String>>() {

    var mModel: EvaluateModel = EvaluateModel()

    fun commitEvaluate(type: Int, objenum: String, pid: Int, evaluate: String, content: String, starLevel: Int, complaintType: Int) {
        // The network check applies only while a view is attached, and with no view the request is
        // still sent.
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) return
        // A new callback is set on the shared model for each call, before the request starts,
        // replacing any earlier one.
        mModel.setResponseCallBack(object : GetDatasResponseCallBack<String> {
            override fun successed(data: String?) {
                // Results arriving after the view has detached are dropped.
                if (isViewAttached()) { mvpView.onBindView(data) }
            }

            override fun failed(call: Call<*>?, throwable: Throwable?, code: Int, errorMsg: String?) {
                if (isViewAttached()) { mvpView.onFailed(call, throwable, code,  errorMsg) }
            }
        })
        mModel.commitEvaluate(type, objenum, pid, evaluate, content, starLevel, complaintType)
    }
}
