package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.commnity.ContentBean;
import com.bj1580.fuse.bean.commnity.GetChatInfoBean;

import java.util.List;

/**
 * A community user's page: their posts and their profile with the friend status.
 */
public interface IUserCenterView extends IMvpView {
    void getFeedListDataSucceed(List<ContentBean> listData);

    void getChatInfoBeanSucceed(GetChatInfoBean chatInfoBean);
}
