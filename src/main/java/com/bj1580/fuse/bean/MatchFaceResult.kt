/*
 * Bundles error_code, error_msg, a Long log_id, a Result and timestamp into one value.
 */
package com.bj1580.fuse.bean

data class MatchFaceResult(val cached: Int,     val error_code: Int,     val error_msg: String,     val log_id: Long,     val result: Result,     val timestamp: Int)
