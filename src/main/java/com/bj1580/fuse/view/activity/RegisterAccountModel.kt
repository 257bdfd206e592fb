/*
 * Builds request bodies for the SMS-code, registration and password-reset endpoints. Each method
 * puts its arguments in a map, turns it into JSON with GsonUtil.Map2Json and hands it with a path
 * to HttpUtils.getCall. Results come back through an EcarCallBack that forwards success or failure
 * unchanged to a caller-side callback. The SMS request uses the inherited stored callback, while
 * the other two requests take theirs as a parameter.
 */
package com.bj1580.fuse.view.activity

import com.bj1580.fuse.bean.BaseBean
import com.bj1580.fuse.model.BaseModel
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack
import com.bj1580.fuse.network.EcarCallBack
import com.bj1580.fuse.network.HttpUtils
import com.sylatia.utils.GsonUtil
import retrofit2.Call

class RegisterAccountModel : BaseModel() {

    /**
     * Reports through the inherited callBack field rather than a parameter, so setResponseCallBack
     * must be called before this, as the presenter does; success carries only a Void? value.
     */
    fun getLoginVerifyCode(phone: String, verifyType: String) {
        // Initial capacity 2 matches the two keys put below.
        val map: MutableMap<String, Any> = HashMap(2)
        map["phone"] = phone
        map["verifyType"] = verifyType
        val callback = object: EcarCallBack<BaseBean, Void?>() {

            override fun onSucess(data: Void?) {
                callBack.successed(data)
            }

            override fun onEcarFailure(call: Call<BaseBean>, t: Throwable, code: Int, errorMsg: String) {
                callBack.failed(call, t, code, errorMsg)
            }
        }
        HttpUtils.getInstance().getCall("/loginSend", GsonUtil.Map2Json(map), callback)
    }

    /**
     * 注册
     */
    fun register(phone: String, code: String, password: String, cb: GetDatasResponseCallBack<String> ) {
        // The map keys phone, code and password are the field names sent in the JSON body.
        val map = hashMapOf("phone" to phone, "code" to code, "password" to password)
        val callback = object : EcarCallBack<BaseBean, String>() {
            override fun onSucess(datas: String?) {
                cb.successed(datas)
            }
            override fun onEcarFailure(call: Call<BaseBean>, t: Throwable, code: Int, errorMsg: String) {
                cb.failed(call, t, code, errorMsg)
            }
        }
        val body = GsonUtil.Map2Json(map)
        HttpUtils.getInstance().getCall("/regist", body, callback)
    }

    /**
     * 找回密码接口
     */
    fun findPassword(phone: String, code: String, password: String, cb: GetDatasResponseCallBack<String> ) {
        val map = hashMapOf("phone" to phone, "code" to code, "password" to password)
        val callback = object : EcarCallBack<BaseBean, String>() {
            override fun onSucess(datas: String?) {
                cb.successed(datas)
            }
            override fun onEcarFailure(call: Call<BaseBean>, t: Throwable, code: Int, errorMsg: String) {
                cb.failed(call, t, code, errorMsg)
            }
        }
        val body = GsonUtil.Map2Json(map)
        // The body has the same shape as in register; only the path differs.
        HttpUtils.getInstance().getCall("/modifyPassword", body, callback)
    }



}
