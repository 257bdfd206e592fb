/*
 * One callback that delivers a list of ContentBean feed entries after a successful load.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.commnity.ContentBean;

import java.util.List;

public interface ICommunityView extends IMvpView {

    void getNewFeedDatasSucceed(List<ContentBean> result);
}
