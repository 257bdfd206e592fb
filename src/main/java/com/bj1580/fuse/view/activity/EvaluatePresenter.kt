/*
 * Loads the school and coach details for one period id through EvaluateModel. On success it hands
 * the result to the attached view's onBindView, and on failure it passes the raw failure details
 * to the view's onFailed. Each call installs a new response callback before starting the request.
 */
package com.bj1580.fuse.view.activity

import com.bj1580.fuse.bean.SchoolAndCoach
import com.bj1580.fuse.model.EvaluateModel
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack
import com.bj1580.fuse.presenter.BasePresenter
import com.bj1580.fuse.view.inter.ICurrencyView
import retrofit2.Call

class EvaluatePresenter : BasePresenter<ICurrencyView<SchoolAndCoach>>() {
    var mModel = EvaluateModel()
    fun getSchoolAndCoachInfo(id: Int) {
        // When no view is attached, the request is sent without a network check.
        if (isViewAttached) {
            if (!mvpView.isNetWorkAvailable()) return
        }
        mModel.setResponseCallBack(object : GetDatasResponseCallBack<SchoolAndCoach> {
            override fun successed(data: SchoolAndCoach?) {
                if (isViewAttached) {
                    mvpView.onBindView(data)
                }
            }

            override fun failed(call: Call<*>?, t: Throwable?, code: Int, errorMsg: String?) {
                if (isViewAttached) {
                    mvpView.onFailed(call, t, code, errorMsg)
                }
            }
        })
        mModel.getSchoolAndCoachInfo(id)
    }
}
