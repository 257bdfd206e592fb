/*
 * Presenter for changing the phone number in two steps: getVerifyCode asks UpdatePhoneModel to
 * send a code to the new number, and updatePhone then submits the number with that code. Both
 * steps reuse one model and install their own GetDatasResponseCallBack just before their request.
 * On success each step calls a no-argument result method on IUpdatePhoneView; on failure each
 * shows the error view.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.model.UpdatePhoneModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IUpdatePhoneView;

import retrofit2.Call;

public class UpdatePhonePresenter extends BasePresenter<IUpdatePhoneView> {
    private UpdatePhoneModel mUpdatePhoneModel = new UpdatePhoneModel();

    public void getVerifyCode(String newPhoneNum) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            mvpView.showErrorView();
            return;
        }
        mUpdatePhoneModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
            @Override
            public void successed(Object result) {
                if (isViewAttached()) {
                    mvpView.getVerifyCodeResult();
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                mvpView.showErrorView();
            }
        });
        mUpdatePhoneModel.getVerifyCode(newPhoneNum);
    }

    /**
     * Offline, this step returns without showing the error view, whereas getVerifyCode shows it.
     */
    public void updatePhone(String newPhoneNum, String verifyCode) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            return;
        }
        mUpdatePhoneModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
            @Override
            public void successed(Object result) {
                if (isViewAttached()) {
                    mvpView.updatePhoneResult();
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                mvpView.showErrorView();
            }
        });
        mUpdatePhoneModel.updatePhone(newPhoneNum, verifyCode);
    }
}
