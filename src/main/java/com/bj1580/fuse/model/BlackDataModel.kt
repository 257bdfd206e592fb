/*
 * Fetches a school's black list. The school id, the special flag and, for non-special requests, a
 * default page setting are packed into a map. The map is turned into JSON and posted to the list
 * endpoint, and the reply is relayed to the callBack inherited from BaseModel.
 */
package com.bj1580.fuse.model

import com.bj1580.fuse.bean.BaseBean
import com.bj1580.fuse.bean.BlackContent
import com.bj1580.fuse.bean.Pageable
import com.bj1580.fuse.bean.register.SchoolDetailCondition
import com.bj1580.fuse.network.EcarCallBack
import com.bj1580.fuse.network.HttpUtils
import com.bj1580.fuse.network.NetConst
import com.sylatia.utils.GsonUtil
import retrofit2.Call

class BlackDataModel : BaseModel() {

    fun getBlackInfo(isStudent:Boolean,schoolId:Long,special: Boolean) {
        val map = HashMap<String, Any>()
        map["condition"] = SchoolDetailCondition(schoolId)
        // With special set, no pageable is sent, as for the school's coaches.
        if (!special) {
            map["pageable"] = Pageable()
        }
        map["special"] = special
        // Success data may be null and is passed on as is; a failure forwards all of its arguments
        // unchanged.
        HttpUtils.getInstance().getCall(NetConst.RES_SCHOOL_GET_SCHOOL_BLACK_LIST, GsonUtil.Map2Json(map), object : EcarCallBack<BaseBean, BlackContent>() {
            override fun onSucess(data: BlackContent?) {
                callBack.successed(data)
            }

            override fun onEcarFailure(call: Call<BaseBean>?, t: Throwable?, code: Int, errorMsg: String?) {
                callBack.failed(call, t, code, errorMsg)
            }
        })
    }

}
