/*
 * Callbacks through which the implementer receives account results: basic user info, gold info, a
 * coupon count and a Boolean for notice messages.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.GoldInfoBean;
import com.bj1580.fuse.bean.UserBasicInfoBean;

public interface IAccountView extends IMvpView {

    void getUniversalBasicInfoSucceed(UserBasicInfoBean result);

    void getGoldNumSucceed(GoldInfoBean result);

    void requestCouponNumSucceed(Integer result);

    void requestNoticeMsgSucceed(Boolean result);
}
