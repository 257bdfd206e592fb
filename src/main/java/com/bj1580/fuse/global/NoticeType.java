/*
 * Integer codes for notice kinds, with the Notice annotation letting lint check that annotated
 * ints, setters and getters hold only one of the eight constants. The annotation is kept only in
 * source, so at runtime these are plain ints. A new instance starts as COURSE_ORDER until
 * setNoticeType is called.
 */
package com.bj1580.fuse.global;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类描述：消息类型<br/>
 */

public class NoticeType {


    @IntDef({ANNOUNCEMENT,NOTIFICATION,COURSE_ORDER,FRIEND,CALL,URL,JUMP,COMMUNITY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Notice {}
    /**公告*/
    public static final int ANNOUNCEMENT=1;
    /**通知*/
    public static final int NOTIFICATION=2;
    /**课程订单状态改变*/
    public static final int COURSE_ORDER=3;
    /**好友咨询*/
    public static final int FRIEND=4;
    /**来电提醒*/
    public static final int CALL=5;
    /**URL*/
    public static final int URL=6;
    /**不需要弹框直接跳转*/
    public static final int JUMP=7;
    /**进入社区界面*/
    public static final int COMMUNITY=8;

    @Notice int noticeType=COURSE_ORDER;

    public void setNoticeType(@Notice int noticeType) {
        this.noticeType = noticeType;
    }

    public @Notice int getNoticeType() {
        return noticeType;
    }
}
