package com.bj1580.fuse.view.activity

import com.bj1580.fuse.view.inter.IMvpView

/**
 * Callbacks for verify-code and registration requests; a verify-code failure carries a numeric
 * code, a registration failure only a message.
 */
interface IRegisterAccountView : IMvpView {
    /**
     * 获取验证码成功
     * @param data Any?
     */
    fun getVerifyCodeSucceed(
        data: Any?
    )

    /**
     * 获取验证码失败
     */
    fun getVerifyCodeSucceedFailed(code: Int, errorMsg: String)

    /**
     * 注册成功
     * @param msg String?
     */
    fun registerSucceed(
        msg: String?
    )

    /**
     * 注册失败
     */
    fun registerFailed(errorMsg: String?)

    /**
     * 获取协议成功
     * @param data String?
     */
    fun getUserAgreementSucceed(
        data: String?
    )
}
