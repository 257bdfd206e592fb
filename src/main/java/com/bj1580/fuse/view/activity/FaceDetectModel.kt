/*
 * Wraps the network calls for face sign-in. These fetch an access token for the face service,
 * compare a captured face with the student's registered photo, upload the sign-in or sign-out
 * photo, and report sign-in or sign-out to the app server. getAccessToken must have stored a token
 * before matchFace runs, because the match request reads the token from FaceDetectHttpUtils when
 * it is sent. uploadImage yields a photo address, which is the kind of value studentLogin and
 * studentLogout send as photoUrl. Results and failures are forwarded to the caller's
 * GetDatasResponseCallBack.
 */
package com.bj1580.fuse.view.activity

import com.bj1580.fuse.bean.AccessToken
import com.bj1580.fuse.bean.BaseBean
import com.bj1580.fuse.bean.MatchFaceInfo
import com.bj1580.fuse.bean.MatchFaceResult
import com.bj1580.fuse.bean.TransInfo
import com.bj1580.fuse.model.BaseModel
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack
import com.bj1580.fuse.network.EcarCallBack
import com.bj1580.fuse.network.FaceDetectHttpUtils
import com.bj1580.fuse.network.HttpUtils
import com.bj1580.fuse.network.NetConst
import com.sylatia.utils.GsonUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * 人脸签到：人脸比对走人脸识别服务，照片上传与签到/签退走应用服务器
 */
class FaceDetectModel : BaseModel() {

    // 人脸识别服务的应用凭证
    private val API_KEY = "fuse-face-api-key"
    private val SECRET_KEY = "fuse-face-secret-key"

    /**
     * 获取人脸识别服务的access_token，保存在FaceDetectHttpUtils中
     */
    fun getAccessToken() {
        // Uses the client-credentials grant with the two key fields. A token is stored only when a
        // body arrives, and failures reach no caller, so any earlier token stays in place.
        FaceDetectHttpUtils.getInstance().api.getAccessToken("client_credentials", API_KEY, SECRET_KEY)
                .enqueue(object : Callback<AccessToken> {
                    override fun onResponse(call: Call<AccessToken>, response: Response<AccessToken>) {
                        response.body()?.let { FaceDetectHttpUtils.getInstance().setToken(it) }
                    }

                    override fun onFailure(call: Call<AccessToken>, t: Throwable) {
                    }
                })
    }

    /**
     * 拍摄的照片与学员在监管平台登记的照片（/education/student 的 photourl）比对
     */
    fun matchFace(faceImage: String, callback: GetDatasResponseCallBack<MatchFaceResult>) {
        // Two chained requests: the student record comes from the app server first, and the face
        // comparison starts only inside its success callback. A failure at either step reaches
        // callback.failed.
        HttpUtils.getInstance().getCall(NetConst.EDUCATION_STUDENT, "", object : EcarCallBack<BaseBean, TransInfo>() {
            override fun onSucess(data: TransInfo?) {
                // The captured image goes first as BASE64 with LIVE, and the registered photo goes
                // second as a URL with CERT, both with LOW. If the record or its photourl is null,
                // an empty URL is sent.
                val faces = listOf(MatchFaceInfo(faceImage, "BASE64", "LIVE", "LOW"),
                        MatchFaceInfo(data?.photourl ?: "", "URL", "CERT", "LOW"))
                FaceDetectHttpUtils.getInstance().api.match(FaceDetectHttpUtils.getInstance().accessToken, faces)
                        .enqueue(object : Callback<MatchFaceResult> {
                            override fun onResponse(call: Call<MatchFaceResult>, response: Response<MatchFaceResult>) {
                                // A non-2xx reply is reported with a null throwable plus the HTTP
                                // code and message. Transport errors below use code -1 and the
                                // exception text.
                                if (response.isSuccessful) callback.successed(response.body())
                                else callback.failed(call, null, response.code(), response.message())
                            }

                            override fun onFailure(call: Call<MatchFaceResult>, t: Throwable) {
                                callback.failed(call, t, -1, t.message)
                            }
                        })
            }

            override fun onEcarFailure(call: Call<BaseBean>?, t: Throwable?, code: Int, errorMsg: String?) {
                callback.failed(call, t, code, errorMsg)
            }
        })
    }

    /**
     * 上传签到/签退照片，type 为 loginImg 或 logoutImg，成功返回照片地址
     */
    fun uploadImage(type: String, imagePath: String, callback: GetDatasResponseCallBack<String>) {
        // The server's returned photo address is passed through unchanged.
        HttpUtils.getInstance().uploadImage(type, File(imagePath), object : EcarCallBack<BaseBean, String>() {
            override fun onSucess(data: String?) {
                callback.successed(data)
            }

            override fun onEcarFailure(call: Call<BaseBean>?, t: Throwable?, code: Int, errorMsg: String?) {
                callback.failed(call, t, code, errorMsg)
            }
        })
    }

    /**
     * 签到，成功返回班级学习记录id
     */
    fun studentLogin(loginPhoto: String, subject: Int, callback: GetDatasResponseCallBack<Long>) {
        // Sent as JSON with the keys photoUrl and subject.
        val params = mapOf<String, Any>("photoUrl" to loginPhoto, "subject" to subject)
        HttpUtils.getInstance().getCall(NetConst.EDUCATION_CLASSRECORD_STUDENTLOGIN, GsonUtil.Map2Json(params), object : EcarCallBack<BaseBean, Long>() {
            override fun onSucess(data: Long?) {
                callback.successed(data)
            }

            override fun onEcarFailure(call: Call<BaseBean>?, t: Throwable?, code: Int, errorMsg: String?) {
                callback.failed(call, t, code, errorMsg)
            }
        })
    }

    /**
     * 签退，成功返回提示文字
     */
    fun studentLogout(logoutPhoto: String, callback: GetDatasResponseCallBack<String>) {
        // Sign-out sends only the photo URL, with no subject.
        val params = mapOf<String, Any>("photoUrl" to logoutPhoto)
        HttpUtils.getInstance().getCall(NetConst.EDUCATION_CLASSRECORD_STUDENTLOGOUT, GsonUtil.Map2Json(params), object : EcarCallBack<BaseBean, String>() {
            override fun onSucess(data: String?) {
                callback.successed(data)
            }

            override fun onEcarFailure(call: Call<BaseBean>?, t: Throwable?, code: Int, errorMsg: String?) {
                callback.failed(call, t, code, errorMsg)
            }
        })
    }
}
