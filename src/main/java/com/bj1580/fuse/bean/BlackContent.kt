/*
 * Wraps an optional list of BlackBean, where null differs from an empty list.
 */
package com.bj1580.fuse.bean

data class BlackContent(val data: List<BlackBean>?)
