/*
 * Connects the register and reset-password screen to its models. Each method checks the network
 * through the attached view, starts a request on RegisterAccountModel or ConsLinkModel, and routes
 * the result back to view methods. Every callback re-checks isViewAttached, since the view may
 * detach before the response arrives. Registration and password reset share the same view methods,
 * registerSucceed and registerFailed.
 */
package com.bj1580.fuse.view.activity

import com.bj1580.fuse.model.ConsLinkModel
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack
import com.bj1580.fuse.presenter.BasePresenter
import retrofit2.Call

/**
 * 注册页面presenter
 *
 */
class RegisterAccountPresenter : BasePresenter<IRegisterAccountView>() {

    /**
     * Both models are created once per presenter and reused for every request.
     */
    val mModel = RegisterAccountModel()
    val mConsLinkModel = ConsLinkModel()

    /**
     * 获取登录和注册时的短信验证码
     *
     * @param phone 手机
     * @param verifyType 验证类型
     */
    fun getLoginVerifyCode(phone: String, verifyType: String) {
        // The network check only runs while a view is attached; with no view the request still
        // goes out and its result is dropped by the callbacks.
        if (isViewAttached&&!mvpView.isNetWorkAvailable) {
            mvpView.showErrorView()
            return
        }
        // This must be set before the request below, because the model reports this call through
        // the stored callback rather than a parameter.
        mModel.setResponseCallBack(object : GetDatasResponseCallBack<Any> {
            override fun successed(data: Any?) {
                if (isViewAttached) {
                    mvpView.getVerifyCodeSucceed(data)
                }
            }

            override fun failed(call: Call<*>, t: Throwable, code: Int, errorMsg: String) {
                if (isViewAttached) {
                    mvpView.getVerifyCodeSucceedFailed(code, errorMsg)
                }
            }
        })
        mModel.getLoginVerifyCode(phone, verifyType)
    }



    //注册
    fun registerAccount(phone: String, code: String, password: String) {
        if (isViewAttached&&!mvpView.isNetWorkAvailable) {
            mvpView.showErrorView()
            // Offline, the view also gets registerFailed with a null message, so offline and
            // server failures end in the same view callback.
            mvpView.registerFailed(null)
            return
        }
        mModel.register(phone, code, password, object : GetDatasResponseCallBack<String> {
            override fun successed(data: String?) {
                if (isViewAttached) {
                    mvpView.registerSucceed(data)
                }
            }

            override fun failed(call: Call<*>?, t: Throwable?, code: Int, errorMsg: String?) {
                if (isViewAttached) {
                    mvpView.registerFailed(errorMsg)
                }
            }

        })
    }


    //找回密码
    fun findPassword(phone: String, code: String, password: String) {
        if (isViewAttached&&!mvpView.isNetWorkAvailable) {
            mvpView.showErrorView()
            mvpView.registerFailed(null)
            return
        }
        // A successful reset reports through registerSucceed, the same view method registration
        // uses.
        mModel.findPassword(phone, code, password, object : GetDatasResponseCallBack<String> {
            override fun successed(data: String?) {
                if (isViewAttached) {
                    mvpView.registerSucceed(data)
                }
            }

            override fun failed(call: Call<*>?, t: Throwable?, code: Int, errorMsg: String?) {
                if (isViewAttached) {
                    mvpView.registerFailed(errorMsg)
                }
            }

        })
    }


    //获取用户协议
    fun getUserAgreement(position: String) {
        // Offline with a view attached, this returns silently, with no error view, unlike the
        // other requests.
        if (isViewAttached&&!mvpView.isNetWorkAvailable) {
            return
        }
        mConsLinkModel.getConsLink(position, object : GetDatasResponseCallBack<String> {
            override fun successed(data: String?) {
                if (isViewAttached) {
                    mvpView.getUserAgreementSucceed(data)
                }
            }

            // Failures are ignored, so the view gets no callback when the agreement cannot be
            // loaded.
            override fun failed(call: Call<*>, t: Throwable, code: Int, errorMsg: String) {

            }
        })
    }

}
