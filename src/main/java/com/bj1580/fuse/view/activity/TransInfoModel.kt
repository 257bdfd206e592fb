/*
 * Requests the student record from /education/student and forwards success or failure to the
 * callBack set on BaseModel. setResponseCallBack must therefore be called before getTransInfo, as
 * TransPresenter does.
 */
package com.bj1580.fuse.view.activity

import com.bj1580.fuse.bean.BaseBean
import com.bj1580.fuse.bean.TransInfo
import com.bj1580.fuse.model.BaseModel
import com.bj1580.fuse.network.EcarCallBack
import com.bj1580.fuse.network.HttpUtils

import retrofit2.Call

class TransInfoModel: BaseModel(){

    fun getTransInfo() {
        val callback = object : EcarCallBack<BaseBean,TransInfo>() {
            override fun onSucess(data: TransInfo?) {
                 callBack.successed(data)
            }

            override fun onEcarFailure(call: Call<BaseBean>?, t: Throwable?, code: Int, errorMsg: String?) {
                callBack.failed(call, t, code, errorMsg)
            }

        }
        HttpUtils.getInstance().getCall("/education/student", "", callback)
    }


}
