/*
 * Holds one record as a data class, so equals, hashCode, toString and copy come from its
 * constructor properties; only complaint and evaluation are var and can change after construction.
 */
package com.bj1580.fuse.bean

/**
 * Numeric and time fields default to zero when omitted, but rated, reviewstatus, syTime and
 * evaluation have no defaults and must always be passed.
 */
data class PeriodLogBean(
    val carName: String?,
    val coachName: String?,
    val coanum: String?,
    var complaint: Boolean?,
    val duration: Int = 0,
    val endtime: Long = 0,
    val hgTime: Int = 0,
    val inscode: String?,
    val lastinstancetime: Int = 0,
    val mileage: Double = 0.0,
    val periodId: String?,
    val rated: Int,
    val recheckreason: String?,
    val reviewstatus: Int,
    val schName: String?,
    val starttime: Long = 0,
    val subjcode: String?,
    val syTime: Int,
    val trainingdate: String?,
    val url1: String?,
    val url2: String?,
    val url3: String?,
    var evaluation: Boolean
)
