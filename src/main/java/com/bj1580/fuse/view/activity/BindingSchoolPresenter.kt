/*
 * Runs two server requests for the school-binding screen: binding a student certificate through
 * BindingSchoolModel and loading the user's basic info through LoginModel. Each method installs a
 * new response callback on its model and then starts the request. Each callback reports to the
 * view only while the view is still attached, and on failure it hides the loading indicator before
 * passing on the error message.
 */
package com.bj1580.fuse.view.activity

import com.bj1580.fuse.bean.UserBasicInfoBean
import com.bj1580.fuse.model.LoginModel
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack
import com.bj1580.fuse.presenter.BasePresenter
import retrofit2.Call

class BindingSchoolPresenter : BasePresenter<IBindingSchoolView>() {
    val mModel: BindingSchoolModel = BindingSchoolModel()
    val loginModel: LoginModel = LoginModel()
    fun bindingSchool(phoneNumber: String, cardCode: String, carType: String) {
        // The network check only runs when a view is attached; with no view attached, the request
        // is still sent.
        if (isViewAttached) {
            if (!mvpView.isNetWorkAvailable()) return
        }
        // The callback has to be installed before the request starts on the next step, because the
        // model reports through the callback it holds at that time.
        mModel.setResponseCallBack(object : GetDatasResponseCallBack<Void> {
            override fun successed(data: Void?) {
                if (isViewAttached) {
                    mvpView.bindingInfoSuccess(data)
                }
            }

            override fun failed(call: Call<*>, t: Throwable, code: Int, errorMsg: String) {
                if (isViewAttached) {
                    mvpView.hideLoading()
                    mvpView.onFailed(errorMsg)
                }
            }
        })
        mModel.bindingSchool(phoneNumber, cardCode, carType)
    }


    fun getUserBasicInfo() {
        if (isViewAttached) {
            if (!mvpView.isNetWorkAvailable()) return
        }
        loginModel.setResponseCallBack(object : GetDatasResponseCallBack<UserBasicInfoBean> {
            override fun successed(data: UserBasicInfoBean?) {
                if (isViewAttached) {
                    mvpView.getUserBasicInfoSuccess(data)
                }
            }

            override fun failed(call: Call<*>, t: Throwable, code: Int, errorMsg: String) {
                if (isViewAttached) {
                    mvpView.hideLoading()
                    mvpView.onFailed(errorMsg)
                }
            }
        })
        // The result comes back through the callback installed just above on loginModel.
        loginModel.getUniversalBasicInfo()
    }
}
