/*
 * Two success callbacks: the best score as an Integer and a RankScoreBean score list.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.RankScoreBean;

public interface IRankScoreView extends IMvpView {

    void getMyBestScoreSucceed(Integer data);

    void getMyScoreListSucceed(RankScoreBean data);
}
