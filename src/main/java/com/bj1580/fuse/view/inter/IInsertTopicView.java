package com.bj1580.fuse.view.inter;

import java.util.List;

/**
 * Receives topic names as plain strings.
 */
public interface IInsertTopicView extends IMvpView {

    /**
     * 绑定话题数据
     *
     * @param data 结果
     */
    void bindView(List<String> data);
}
