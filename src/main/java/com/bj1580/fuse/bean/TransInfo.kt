/*
 * Holds one record of identity, contact and training details in a data class whose properties all
 * have defaults, so it can be built empty and filled in later.
 */
package com.bj1580.fuse.bean

/**
 * equals, hashCode and copy cover all sixteen properties; graduation defaults to the string "0"
 * and subject to 1.
 */
data class TransInfo(var id: Long = 0L,
                     var name: String = "",
                     var photourl: String = "",
                     var idcard: String = "",
                     var applydate: String = "",
                     var phone: String = "",
                     var traintype: String = "",
                     //平台名称
                     var platName: String = "",
                     //驾培机构名称
                     var schName: String = "",
                     var graduation: String = "0",
                     var stunum: String = "",
                     var address: String = "",
                     var sex: Int = 0,
                     var guarantee: Boolean = false,
                     var subject: Int = 1,
                     var inscode: String = "")
