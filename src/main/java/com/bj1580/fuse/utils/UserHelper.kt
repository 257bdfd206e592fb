/*
 * Reads the user's city from stored preferences, preferring the saved district name and falling
 * back to the saved location city.
 */
package com.bj1580.fuse.utils

import com.bj1580.fuse.global.FuseApplication
import com.sylatia.utils.PreferenceManager

/**
 * 用户信息
 */
object UserHelper {

    /**
     * 获取用户所在城市（区县名为空时取定位城市）
     */
    fun getUserLocation(): String {
        val districtName = PreferenceManager.getString(FuseApplication.mContext, "districtName", "")
        if(districtName.isEmpty()) {
            // 北京 is returned only when no locationCity value has been stored.
            return PreferenceManager.getString(FuseApplication.mContext, "locationCity", "北京")
        }
        return districtName
    }
}
