/*
 * Pairs a list of FaceToken values with a Double score.
 */
package com.bj1580.fuse.bean

data class Result (val face_list:List<FaceToken>,val score:Double)
