/*
 * Immutable record of four non-null text values: platform, level, title and time.
 */
package com.bj1580.fuse.bean

data class BlackBean(val platform: String, val level: String, val title: String, val time: String)
