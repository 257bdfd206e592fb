/*
 * Receives unread counts in a NoticeCountBean, a coded response for reading all chats, and a
 * read-all success with no payload.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.NoticeCountBean;

public interface INoticeCenterHomeView extends IMvpView {
    void getUnReadNoticeCountSucceed(NoticeCountBean result);

    void readAllChatNoticeResponse(int errorCode, String msg);

    void readNoticeAllSucceed();
}
