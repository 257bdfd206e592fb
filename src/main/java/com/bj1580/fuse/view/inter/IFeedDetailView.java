/*
 * Every callback here is a response rather than a pure success hook. Each carries an errorCode and
 * msg alongside any payload (detail, comments, or a like or collect Boolean), so the implementer
 * decides success or failure itself.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.commnity.CommunityFeedDetailBean;
import com.bj1580.fuse.bean.commnity.ContentBean;

import java.util.List;

public interface IFeedDetailView extends IMvpView {

    void getFeedDetailResponse(CommunityFeedDetailBean result, int errorCode, String msg);

    void getCommentDataResponse(List<ContentBean> result, int errorCode, String msg);

    void commitCommentResponse(int errorCode, String msg);

    void supportFeedResponse(Boolean result, int errorCode, String msg);

    void collectionResponse(Boolean result, int errorCode, String msg);

    void deleteFeedResponse(int errorCode, String msg);
}
