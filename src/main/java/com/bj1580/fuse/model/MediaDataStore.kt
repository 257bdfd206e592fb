/*
 * Keeps the video sign-in state of the current session in memory: the status, the class record id
 * and which courses were watched in each chapter. One shared instance wraps a lazily created
 * SignInfo, and each public method delegates to it. Setting the status to SING_DEFAULT, directly
 * or through reset, also zeroes the class record id and empties the course map. The record id and
 * course ids should therefore be set after signing in, not before a reset.
 */
package com.bj1580.fuse.model

/**
 * 视频签到使用的内存
 */

class MediaDataStore private constructor() {

    companion object {
        /**
         * The only instance, taken from the private Holder object; the private constructor keeps
         * code outside the class from making another.
         */
        @JvmStatic
        val instance : MediaDataStore = Holder.holder
        // 默认
        @JvmStatic
        val SING_DEFAULT = -1
        // 签到
        @JvmStatic
        val SING_IN = 1
        // 签退
        @JvmStatic
        val SING_OUT  = 2
    }

    private object Holder {
        val holder = MediaDataStore()
    }

    // 签到信息
    private val signInfo:Lazy<SignInfo> = lazy { SignInfo() }

    fun isSingin() : Boolean {
        return signInfo.value.isSingIn()
    }

    /**
     * 获取班级学习ID
     */
    fun getClassRecordId() : Long {
        return signInfo.value.getClassRecordId()
    }

    /**
     * 获取视频学习信息
     */
    fun getVideoMap() : HashMap<Long,List<Long>> {
        // Returns the live map itself, so later addCourseId calls and a reset show up in what the
        // caller holds.
        return signInfo.value.getLearnCourse()
    }

    /**
     * 是否签退
     *
     * @return true 已经签退
     */
    fun isSingOut() : Boolean {
        return signInfo.value.isSingOut()
    }

    /**
     * 设置签到状态
     */
    fun setSingStatus(status: Int) {
        signInfo.value.setSingStatus(status)
    }

    /**
     * 添加视频信息
     */
    fun addCourseId(chapterId : Long,courseId : Long) {
        signInfo.value.addCourse(chapterId,courseId)
    }

    /**
     * 设置班级记录id
     */
    fun setClassRecordId(id: Long) {
        signInfo.value.setClassRecordId(id)
    }

    /**
     * 数据重置
     */
    fun reset() {
        signInfo.value.setSingStatus(SING_DEFAULT)
    }

    private inner class SignInfo {

        // 班级信息id
        private var classRecordId : Long = 0

        /**
         * 保存章id和课id的map
         */
        private val learnCourse : HashMap<Long, List<Long>> = HashMap()

        // 签到时间
        private var signinTime:Long = 0

        // 签退时间
        private var signoutTime:Long = 0

        // 签到状态
        private var singStatus  = SING_DEFAULT

        fun getClassRecordId() : Long {
            return classRecordId
        }

        fun setClassRecordId(classRecordId: Long) {
            this.classRecordId = classRecordId
        }

        fun getLearnCourse() : HashMap<Long,List<Long>> {
            return learnCourse
        }

        fun setSigninTime(time: Long) {
        }

        fun setSignoutTime(time: Long) {
        }

        fun getSigninTime() : Long {
            return signinTime
        }

        fun getSignoutTime() : Long {
            return signoutTime
        }

        fun getSingStatus() = singStatus

        fun setSingStatus(value:Int) {
            singStatus = value
            // A status other than the three constants is stored but matches no branch, so isSingIn
            // and isSingOut both return false.
            when(singStatus) {
                SING_IN -> {setSigninTime(System.currentTimeMillis())}
                SING_OUT -> {setSignoutTime(System.currentTimeMillis())}
                SING_DEFAULT -> {
                    setSigninTime(0)
                    setSignoutTime(0)
                    classRecordId = 0
                    learnCourse.clear()
                }
            }
        }

        fun isSingIn() : Boolean {
            return singStatus == SING_IN
        }

        fun isSingOut() : Boolean {
            return singStatus == SING_OUT
        }

        fun addCourse(chapterId : Long,courseId : Long) {
            // Adds each course once per chapter: addCourse(3, 10), addCourse(3, 10), addCourse(3,
            // 11) leaves {3=[10, 11]}. A chapter not yet in the map gets a new mutable list, which
            // is why the cast below holds for lists created here.
            if(learnCourse.containsKey(chapterId) && learnCourse[chapterId] != null) {
                val list = learnCourse[chapterId]!! as MutableList
                if(!list.contains(courseId)) {
                    list.add(courseId)
                }
            }else{
                learnCourse[chapterId] = mutableListOf(courseId)
            }
        }

        override fun toString(): String {
            return "SignInfo(classRecordId=$classRecordId, learnCourse=$learnCourse, signinTime=$signinTime, signoutTime=$signoutTime, singStatus=$singStatus)"
        }

    }

}
