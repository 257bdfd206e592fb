package com.bj1580.fuse.model

class BlackDataModel : BaseModel() {

    fun getBlackInfo(isStudent:Boolean,schoolId:Long,special: Boolean) {

    }

}
