/*
 * Holds one record of fifteen non-null properties as a data class that can be written with Java
 * serialization.
 */
package com.bj1580.fuse.bean

import java.io.Serializable

/**
 * Serialization succeeds only if the objects in children and columnId are themselves serializable,
 * because their declared type Any does not enforce that.
 */
data class Programa(
    val category: String,
    val children: List<Any>,
    val columnId: Any,
    val createdAt: Long,
    val definedSort: Int,
    val id: Int,
    val introduction: String,
    val keyword: String,
    val level: Int,
    val link: String,
    val name: String,
    val platform: Int,
    val showFlag: Boolean,
    val updateTime: Long,
    val updatedAt: Long
):Serializable
