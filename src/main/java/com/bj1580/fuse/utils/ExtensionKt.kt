/*
 * Small helpers for screens: hiding the soft keyboard from an Activity, masking phone and ID
 * numbers for display, and mapping 1-4 to Chinese numerals.
 */
package com.bj1580.fuse.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

fun Activity.hideSoftKeyword() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // 隐藏软键盘
    if (imm.isActive && this.currentFocus != null) {
        if (currentFocus!!.windowToken != null) {
            imm.hideSoftInputFromWindow(this.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
// 手机号第4-7位替换为 " **** "
fun String.convertPhone(): String {
    if (this.length<11)return this
    // Indices 3..6 are the 4th to 7th characters, so 13812345678 becomes "138 **** 5678".
    return this.replaceRange(3..6," **** ")
}
// 身份证号第7-14位替换为 *，并按段插入空格
fun String.convertIDCode(): String {
    if (this.length<18)return this
    val result=StringBuilder()
    var index=0
    for (char in this){
        index = index + 1
        // Positions count from 1, and a space follows positions 3, 6, 10 and 14, so an
        // 18-character input gives "123 456 **** **** 5678".
        if (7 <= index && 14 >= index) {
            result.append("*")
            if (index % 10 == 0||index%14==0) result.append(" ")
            continue
        }
        result.append(char)
        if (index%3==0&&index<=6)result.append(" ")
    }
    return result.toString()
}
 /**
  * Any value outside 1-4 gives an empty string.
  */
 fun convertToUpCase(part: Int):String{
    return  when(part){
         1 ->"一"
         2 ->"二"
         3->"三"
         4->"四"
         else->""
     }
}
