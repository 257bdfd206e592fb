/*
 * Drives the face verification screen: each public method hands a request to FaceDetectModel and
 * routes the callback result to the attached IFaceDetectView. Every callback checks isViewAttached
 * first, so a view that detaches while a request is in flight receives nothing. Failures hide the
 * loading indicator and, except for matchFace, call the matching failed method. accessToken takes
 * no callback and only asks the model for a token when FaceDetectHttpUtils holds none.
 */
package com.bj1580.fuse.view.activity

import com.bj1580.fuse.bean.MatchFaceResult
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack
import com.bj1580.fuse.network.FaceDetectHttpUtils
import com.bj1580.fuse.presenter.BasePresenter
import retrofit2.Call

class FaceDetectPresenter: BasePresenter<IFaceDetectView>() {
    private val mModel = FaceDetectModel()
    /**
     * Lowest passing similarity score: a result of 9.5 shows the retake toast, while 10.0 or more
     * counts as a match.
     */
    private val MATCH_FACE_SOURCE_MIN_VALUE = 10.0

    fun matchFace(faceImage: String) {
        // The network check runs only while a view is attached; with no view, the request is still
        // sent.
        if (isViewAttached() && !mvpView.isNetWorkAvailable) return
        mModel.matchFace(faceImage, object :GetDatasResponseCallBack<MatchFaceResult>{
            override fun successed(data: MatchFaceResult?) {
                if (!isViewAttached()) return
                // A null result leads to no view call at all, so the loading state is left as it
                // is.
                data?.let {
                    // Any nonzero error_code goes to matchFailed before the score is looked at.
                    if (it.error_code != 0){
                        mvpView.matchFailed(it.error_code)
                    }else{
                        if (it.result.score < MATCH_FACE_SOURCE_MIN_VALUE){
                            mvpView?.hideLoading()
                            mvpView.showToast("人脸比对未通过，请重新拍照")
                        }else{
                            mvpView.matcthSucess(it)
                        }
                    }
                }
            }

            // Only loading is hidden here; matchFailed is not called, so the view gets no error
            // code for these failures.
            override fun failed(call: Call<*>?, t: Throwable?, code: Int, errorMsg: String?) {
                if (!isViewAttached()) return
                mvpView.hideLoading()
            }

        })
    }
    fun accessToken() {
        if (isViewAttached() && !mvpView.isNetWorkAvailable) return
        // A token already held by FaceDetectHttpUtils skips the request, so repeated calls do not
        // ask again.
        if (FaceDetectHttpUtils.getInstance().accessToken == null) {
            mModel.getAccessToken()
        }
    }

    fun uploadFaceImage(type: String, imagePath: String) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable) return
        mModel.uploadImage(type,imagePath,object :GetDatasResponseCallBack<String>{
            override fun successed(data: String?) {
                if (isViewAttached()) {
                    mvpView.uploadImageSuccess(data)
                }
            }

            override fun failed(call: Call<*>?, t: Throwable?, code: Int, errorMsg: String?) {
                if (!isViewAttached()) return
                mvpView.hideLoading()
                mvpView.uploadImageFailed()
            }
        })
    }

    fun uploadSingInfo(subject: Int, loginPhoto: String) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable) return
        mModel.studentLogin(loginPhoto,subject,object :GetDatasResponseCallBack<Long>{
            override fun successed(data: Long?) {
                if (isViewAttached()) {
                    mvpView.loginSuccess(data)
                }
            }

            override fun failed(call: Call<*>?, t: Throwable?, code: Int, errorMsg: String?) {
                if (!isViewAttached()) return
                mvpView.hideLoading()
                mvpView.loginFailed()
            }

        })
    }

    fun logout(loginPhoto: String) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable) return
        mModel.studentLogout(loginPhoto,object :GetDatasResponseCallBack<String>{
            override fun successed(data: String?) {
                if (isViewAttached()) {
                    mvpView.logoutSuccess(data)
                }
            }

            override fun failed(call: Call<*>?, t: Throwable?, code: Int, errorMsg: String?) {
                if (!isViewAttached()) return
                mvpView.hideLoading()
                mvpView.logoutFailed()
            }

        })
    }

}
