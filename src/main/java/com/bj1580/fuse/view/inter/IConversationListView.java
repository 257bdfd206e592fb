/*
 * Two callbacks: one delivers the NotificationChatBean conversation list, and the other signals a
 * successful read-notice request with no payload.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.NotificationChatBean;

import java.util.List;

public interface IConversationListView extends IMvpView {
    void getConversationListDataSucceed(List<NotificationChatBean> result);

    void readNoticeSucceed();
}
