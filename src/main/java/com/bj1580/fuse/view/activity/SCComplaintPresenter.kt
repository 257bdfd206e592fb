/*
 * Sends a complaint through EvaluateModel and hands the model's reply back to the attached view.
 * Each call registers a new response callback before commitEvaluate, so the reply goes to the
 * callback of the most recent call. Replies that arrive after the view has detached are dropped.
 */
package com.bj1580.fuse.view.activity

import com.bj1580.fuse.model.EvaluateModel
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack
import com.bj1580.fuse.presenter.BasePresenter
import com.bj1580.fuse.view.inter.ICurrencyView

import retrofit2.Call

class SCComplaintPresenter : BasePresenter<ICurrencyView<String>>() {
    var mModel: EvaluateModel = EvaluateModel()
    fun commitComplaint(type: Int, objenum: String, pid: Int?, evaluate: String, content: String, starLevel: Int,complaintType: Int) {
        // This returns early only when a view is attached and reports no network; with no view
        // attached, the request still goes out.
        if (isViewAttached && !mvpView.isNetWorkAvailable) {
            return
        }
        mModel.setResponseCallBack(object : GetDatasResponseCallBack<String> {
            override fun failed(call: Call<*>?, t: Throwable?, code: Int, errorMsg: String?) {
                if (isViewAttached) {
                    mvpView.onFailed(call, t, code, errorMsg)
                }
            }

            override fun successed(data: String?) {
                if (isViewAttached) {
                    mvpView.onBindView(data)
                }
            }

        })
        mModel.commitEvaluate(type, objenum, pid, evaluate, content, starLevel,complaintType)
    }
}
