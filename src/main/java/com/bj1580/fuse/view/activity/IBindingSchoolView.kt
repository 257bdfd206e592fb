/*
 * Callbacks a view implements to receive the user's basic info, confirm a binding and show a
 * failure message.
 */
package com.bj1580.fuse.view.activity

import com.bj1580.fuse.bean.UserBasicInfoBean
import com.bj1580.fuse.view.inter.IMvpView

interface IBindingSchoolView : IMvpView{
    /**
     * 获取用户基础信息回调
     */
    fun getUserBasicInfoSuccess(user: UserBasicInfoBean?)

    /**
     * 绑定信息成功回调
     */
    fun bindingInfoSuccess(data: Void?)

    fun onFailed(errorMsg: String)


}
