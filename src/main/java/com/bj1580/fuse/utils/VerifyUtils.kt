/*
 * Wraps two form checks from a shared utility: phone-number matching, and ID-card validation,
 * whose text result becomes a pass flag paired with the message.
 */
package com.bj1580.fuse.utils

import com.sylatia.utils.IdcardUtils
import com.sylatia.utils.RegExpUtil

/**
 * 表单校验：手机号、身份证号
 */
object VerifyUtils {

    // 11 位大陆手机号
    @JvmStatic
    fun checkPhone(phone: String?): Boolean = RegExpUtil.checkMobliephone(phone)

    // first 为是否合法，second 为不合法时的提示（合法时为 "ok"）
    @JvmStatic
    fun iDCardValidate(card: String?): Pair<Boolean, String> {
        val result = IdcardUtils.iDCardValidate(card)
        return Pair("ok" == result, result)
    }
}
