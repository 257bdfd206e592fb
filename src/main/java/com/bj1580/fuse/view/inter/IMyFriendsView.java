/*
 * One callback delivers the friend list as SearchFriendBean entries, and the other signals a
 * failure without details.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.SearchFriendBean;

import java.util.List;

public interface IMyFriendsView extends IMvpView {

    void updateFriendsMsg(List<SearchFriendBean> friends);

    void getFriendsMsgError();
}
