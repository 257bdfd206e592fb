/*
 * Carries a single face_token string; equality and copy come from the data class.
 */
package com.bj1580.fuse.bean

data class FaceToken(val face_token: String)
