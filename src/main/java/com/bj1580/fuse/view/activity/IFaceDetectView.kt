/*
 * Callbacks that FaceDetectPresenter drives on its view for match, upload, login and logout
 * results; that presenter never calls the access-token pair.
 */
package com.bj1580.fuse.view.activity

import com.bj1580.fuse.bean.MatchFaceResult
import com.bj1580.fuse.view.inter.IMvpView

interface IFaceDetectView : IMvpView{
    fun matcthSucess(result: MatchFaceResult?)
    fun matchFailed(errorCode: Int)
    fun accessTokenSuccess()
    fun accessFailed()
    fun uploadImageSuccess(imageUrl: String?)
    fun uploadImageFailed()
    fun loginSuccess(data: Long?)
    fun loginFailed()
    fun logoutSuccess(data: String?)
    fun logoutFailed()
}
