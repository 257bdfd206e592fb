/*
 * Sends the student's phone number, card code and training type as a JSON body to the certificate
 * endpoint and hands the outcome to the callback set through setResponseCallBack, so that callback
 * must be set before bindingSchool is called.
 */
package com.bj1580.fuse.view.activity

import com.bj1580.fuse.bean.BaseBean
import com.bj1580.fuse.model.BaseModel
import com.bj1580.fuse.network.EcarCallBack
import com.bj1580.fuse.network.HttpUtils
import com.sylatia.utils.GsonUtil
import retrofit2.Call

class BindingSchoolModel : BaseModel() {
    fun bindingSchool(phoneNumber: String, cardCode: String, carType: String) {
        // The carType argument is sent under the key "traintype".
        val map = mapOf(
                "cardCode" to cardCode,
                "traintype" to carType,
                "phone" to phoneNumber)

        HttpUtils.getInstance().getCall("/education/student/certificate", GsonUtil.Map2Json(map), object : EcarCallBack<BaseBean, Void>() {
            // The success payload is typed Void, so success carries no data beyond the call having
            // succeeded.
            override fun onSucess(data: Void?) {
                callBack.successed(data)
            }

            override fun onEcarFailure(call: Call<BaseBean>, t: Throwable, code: Int, errorMsg: String) {
                callBack.failed(call, t, code, errorMsg)
            }
        })
    }
}
