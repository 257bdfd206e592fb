package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.bean.UserInfoBean;

/**
 * Login and user-info failures report an int error id and message; the agreement request declares
 * only success.
 */
public interface ILoginView extends IMvpView {
    /**
     * 获取用户协议成功
     *
     * @param result 结果
     */
    void getUserAgreementSucceed(String result);

    /**
     * 登录成功
     *
     * @param result 结果
     */
    void loginSucceed(UserInfoBean result);

    /**
     * 登录失败
     *
     */
    void loginFailed(int errorId,String errorMsg);

    /**
     * 获取用户信息
     *
     * @param result 结果
     */
    void getUniversalBasicInfoSucceed(UserBasicInfoBean result);

    /**
     * 获取用户信息失败
     */
    void getUniversalBasicInfoFailed(int errorId,String errorMsg);
}
