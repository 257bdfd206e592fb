/*
 * A success callback for each order kind: registration orders arrive as a list, while video and
 * insurance orders each arrive wrapped in a single bean.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.InsuranceOrderListBean;
import com.bj1580.fuse.bean.RegisterOrderListBean;
import com.bj1580.fuse.bean.VideoOrderBean;

import java.util.List;

public interface IMyOrderFragmentView extends IMvpView {

    void getRegisterOrderDataSucceed(List<RegisterOrderListBean> data);

    void getVideoOrderDataSucceed(VideoOrderBean data);

    void getInsuranceOrderDataSucceed(InsuranceOrderListBean result);
}
