/*
 * Presenter for an account view that loads a notice flag, a gold count, a coupon count and basic
 * user info through two models, forwarding each result to the view only while it is attached.
 * Failures of the first three requests are ignored, and a basic-info failure only hides the
 * loading indicator.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.GoldInfoBean;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.model.AccountModel;
import com.bj1580.fuse.model.LoginModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IAccountView;

import retrofit2.Call;

public class AccountPresenter extends BasePresenter<IAccountView> {


    private AccountModel mAccountModel = new AccountModel();
    private LoginModel mLoginModel = new LoginModel();

    /**
     * 获取通知信息
     */
    public void requstNoticeMsg(){
        // Skips the request only when a view is attached and reports no network; with no view
        // attached the request still goes out and its result is dropped in the callback.
        if (isViewAttached() && !mvpView.isNetWorkAvailable()){
            return;
        }
        // The empty failed method means the view gets no signal when this request errors, and the
        // same holds for the gold and coupon requests below.
        mAccountModel.requstNoticeMsg(new GetDatasResponseCallBack<Boolean>() {
            @Override
            public void successed(Boolean result) {
                if (isViewAttached()) {
                    mvpView.requestNoticeMsgSucceed(result);
                }
            }

            @Override
            public void failed(Call call, Throwable error, int code, String msg) {

            }
        });
    }

    /**
     * 获取金币数
     */
    public void requstGoldNum(){
        if (isViewAttached() && !mvpView.isNetWorkAvailable()){
            return;
        }
        mAccountModel.requstGoldNum(new GetDatasResponseCallBack<GoldInfoBean>() {
            @Override
            public void successed(GoldInfoBean result) {
                if (isViewAttached()){
                    mvpView.getGoldNumSucceed(result);
                }
            }

            @Override
            public void failed(Call call, Throwable error, int code, String msg) {

            }
        });
    }

    /**
     * 获取优惠券数量
     */
    public void requstCouPonNum(){
        if (isViewAttached() && !mvpView.isNetWorkAvailable()){
            return;
        }
        mAccountModel.requstCouPonNum(new GetDatasResponseCallBack<Integer>() {
            @Override
            public void successed(Integer result) {
                if (isViewAttached()){
                    mvpView.requestCouponNumSucceed(result);
                }
            }

            @Override
            public void failed(Call call, Throwable error, int code, String msg) {

            }
        });
    }

    /**
     * 获取用户基本信息
     */
    public void getUserBasicInfo() {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            return;
        }
        // Unlike the other three requests, this one registers its callback on the model first and
        // triggers the request separately below.
        mLoginModel.setResponseCallBack(new GetDatasResponseCallBack<UserBasicInfoBean>() {
            @Override
            public void successed(UserBasicInfoBean data) {
                if (isViewAttached()) {
                    mvpView.getUniversalBasicInfoSucceed(data);
                }
            }

            @Override
            public void failed(Call call, Throwable error, int code, String msg) {
                // Only the loading indicator is cleared; no error message reaches the view.
                if (isViewAttached()) {
                    mvpView.hideLoading();
                }
            }
        });
        mLoginModel.getUniversalBasicInfo();
    }
}
