/*
 * Formats millisecond timestamps as text using a caller-supplied pattern; the companion also holds
 * one date pattern and one time pattern for callers.
 */
package com.bj1580.fuse.utils

import java.text.SimpleDateFormat
import java.util.Date

class DateUtils{
    companion object {
        @JvmStatic
        val sf1="yyyy-MM-dd"
        @JvmStatic
        val sf2="HH:mm:ss"
        fun formatterTimestampTo(timestamp: Long, formatStr: String): String {
            val ft = SimpleDateFormat(formatStr)
            val date = Date(timestamp)
            return  ft.format(date)
        }
    }

}
