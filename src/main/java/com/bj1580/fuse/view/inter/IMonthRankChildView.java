/*
 * A single success callback that hands a ScorePKBean rank list to the implementer.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.ScorePKBean;

public interface IMonthRankChildView extends IMvpView {

    /**
     * 获取排名列表成功
     *
     * @param data 数据
     */
    void getRankListDataSucceed(ScorePKBean data);
}
