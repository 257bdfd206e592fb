/*
 * Two callbacks, one for collected feeds and one for collected articles. Each also passes an
 * errorCode and msg alongside the bean.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.CollectionArticleBean;
import com.bj1580.fuse.bean.commnity.FeedListBean;

public interface IMyCollectionView extends IMvpView {

    void getCollectedFeedDataSucceed(FeedListBean result, int errorCode, String msg);

    void getCollectedArticleDataSucceed(CollectionArticleBean result, int errorCode, String msg);

}
