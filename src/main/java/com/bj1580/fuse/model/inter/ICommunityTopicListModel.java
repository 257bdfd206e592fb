/*
 * Loads the topic list, passing the selected id and a refresh flag.
 */
package com.bj1580.fuse.model.inter;

/**
 * 选择超人圈列表model 接口
 */
public interface ICommunityTopicListModel {
    void getTopicListData(boolean isRefresh, String topic, String seltectedId, GetDatasResponseCallBack responseCallBack);
}
