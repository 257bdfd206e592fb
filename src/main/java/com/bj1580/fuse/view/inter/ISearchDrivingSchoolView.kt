/*
 * Search screen callbacks: the matching schools for a query, and the list of popular searches.
 */
package com.bj1580.fuse.view.inter

import com.bj1580.fuse.bean.register.SchoolDetailBean

interface ISearchDrivingSchoolView : IMvpView {
    /**
     * 搜索结果
     */
    fun bindView(content: List<SchoolDetailBean>)

    /**
     * 热门搜索
     */
    fun bindHotSearchView(data: List<String>)
}
