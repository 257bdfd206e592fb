/*
 * Holds one video entry's metadata, flags, counters and timestamps as an immutable value that Java
 * serialization can write.
 */
package com.bj1580.fuse.bean

import java.io.Serializable

/**
 * Only content, keyword, specialType and tags may be null; serializing fails unless programa and
 * any objects held in specialType and tags are serializable too.
 */
data class SafeVideo(
    val abstra: String,
    val author: String,
    val category: String,
    val click: Int,
    val collectingFlag: Int,
    val commentCount: Int,
    val commentFlag: Int,
    val content: String?,
    val createdAt: Long,
    val creator: String,
    val definedSort: Int,
    val delFlag: Int,
    val id: Int,
    val keyword: String?,
    val level: Int,
    val originalFlag: Boolean,
    val picture: String,
    val popular: Boolean,
    val programa: Programa,
    val recommendFlag: Int,
    val shareFlag: Int,
    val showFlag: Boolean,
    val specialType: Any?,
    val subtitle: String,
    val tags: Any?,
    val tagsFlag: Int,
    val template: String,
    val title: String,
    val updatedAt: Long,
    val video: String
) : Serializable
