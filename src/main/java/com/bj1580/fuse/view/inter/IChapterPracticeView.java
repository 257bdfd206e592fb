/*
 * A view contract with a single success callback that hands the implementer the fetched list of
 * ChapterBean entries.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.ChapterBean;

import java.util.List;

public interface IChapterPracticeView extends IMvpView {

    /**
     * 请求数据成功
     *
     * @param data 结果
     */
    void getDataSucceed(List<ChapterBean> data);
}
