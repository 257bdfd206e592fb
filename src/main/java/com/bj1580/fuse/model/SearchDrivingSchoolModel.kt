/*
 * Builds the requests behind driving-school search. One is a name search sorted by type 4, within
 * the district saved in preferences and near the current map position; the other fetches a
 * hot-search list. Both take the caller's EcarCallBack instead of the inherited one.
 */
package com.bj1580.fuse.model

import com.bj1580.fuse.bean.BaseBean
import com.bj1580.fuse.bean.register.RegisterCondition
import com.bj1580.fuse.bean.register.RegisterSchoolContent
import com.bj1580.fuse.global.BaiduMapManager
import com.bj1580.fuse.global.FuseApplication
import com.bj1580.fuse.network.EcarCallBack
import com.bj1580.fuse.network.HttpUtils
import com.sylatia.utils.GsonUtil
import com.sylatia.utils.PreferenceManager

class SearchDrivingSchoolModel : BaseModel() {

    /**
     * 搜索驾校
     */
    fun searchDrivingSchool(name: String, callBack: EcarCallBack<BaseBean, RegisterSchoolContent>) {

        val map = HashMap<String, Any>(2)
        val condition = RegisterCondition()
        condition.districtCode = getDistrictCodeFromSp()
        condition.sortType = 4
        condition.name = name
        // Latitude and longitude stay null when BaiduMapManager has no current position.
        condition.lat = BaiduMapManager.getmCurrentLat()?.toString()
        condition.lng = BaiduMapManager.getmCurrentLon()?.toString()
        map["condition"] = condition

        HttpUtils.getInstance().getCall("/res/school/getSchoolList", GsonUtil.Map2Json(map), callBack)
    }

    /**
     * 获取热搜
     */
    fun getHotSearch(callBack: EcarCallBack<BaseBean, List<String>>) {
        HttpUtils.getInstance().getCall("/res/school/getHotSchool", "", callBack)
    }

    /**
     * Falls back to 110000 when no district code has been saved.
     */
    fun getDistrictCodeFromSp() = PreferenceManager.getInt(FuseApplication.mContext, "districtCode", 110000)
}
