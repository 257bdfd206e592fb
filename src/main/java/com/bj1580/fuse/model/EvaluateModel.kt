/*
 * Sends an evaluation or complaint, and fetches a coach together with its driving school, handing
 * the outcome of both to the callBack inherited from BaseModel. Each method starts a request
 * through the shared HttpUtils instance and returns at once. The result arrives later through an
 * anonymous EcarCallBack, which only forwards it.
 */
package com.bj1580.fuse.model

import com.bj1580.fuse.bean.BaseBean
import com.bj1580.fuse.bean.SchoolAndCoach
import com.bj1580.fuse.network.EcarCallBack
import com.bj1580.fuse.network.HttpUtils
import com.sylatia.utils.GsonUtil

import retrofit2.Call

class EvaluateModel : BaseModel() {

    /**
     * 提交评价
     *
     * @param evaluate 评价标签
     */
    fun commitEvaluate(type: Int, objenum: String, pid: Int?, evaluate: String, content: String,
                       starLevel: Int, complaintType: Int) {
        // The evaluate argument is sent under the key "lables"; pid is nullable and is put in the
        // map even when it is null.
        val map = mapOf("type" to type, "objenum" to objenum, "pid" to pid, "content" to content,
                "lables" to evaluate, "starLevel" to starLevel, "complaintType" to complaintType)

        // Posted to the "/complaint" path; the reply data is read as a plain String.
        HttpUtils.getInstance()
                .getCall("/complaint", GsonUtil.Map2Json(map),
                        object : EcarCallBack<BaseBean, String>() {
                            override fun onSucess(data: String?) {
                                callBack.successed(data)
                            }

                            override fun onEcarFailure(call: Call<BaseBean>, t: Throwable,
                                                       code: Int,
                                                       errorMsg: String) {
                                callBack.failed(call, t, code, errorMsg)
                            }
                        })
    }

    /**
     * 获取教练和驾校信息
     *
     * @param id 教练id
     */
    fun getSchoolAndCoachInfo(id: Int) {
        // Uses the dedicated HttpUtils method that takes the id directly, so no JSON body is built
        // here.
        HttpUtils.getInstance()
                .getSchoolAndCoachInfo(id, object : EcarCallBack<BaseBean, SchoolAndCoach>() {
                    override fun onSucess(data: SchoolAndCoach?) {
                        callBack.successed(data)
                    }

                    override fun onEcarFailure(call: Call<BaseBean>, t: Throwable, code: Int,
                                               errorMsg: String) {
                        callBack.failed(call, t, code, errorMsg)
                    }
                })
    }
}
