/*
 * A view contract whose one callback receives the search-history items, as
 * CommunitySearchMultiItem entries, for display.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.commnity.CommunitySearchMultiItem;

import java.util.List;

public interface ICommunitySearchView extends IMvpView {

    /**
     * 绑定历史搜索数据
     *
     * @param data 结果
     */
    void bindSearchHistoryData(List<CommunitySearchMultiItem> data);
}
