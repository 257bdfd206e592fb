/*
 * Groups four non-null strings, image, image_type, faceType and quality_control, as one value.
 */
package com.bj1580.fuse.bean

data class MatchFaceInfo(
        val image: String,
        val image_type: String,
        val faceType: String,
        val quality_control: String)
