/*
 * Single callback that hands a topic's posts to the screen.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.commnity.ContentBean;

import java.util.List;

/**
 * Posts of a topic.
 */
public interface ITopicListView extends IMvpView {
    void bindData(List<ContentBean> list);
}
