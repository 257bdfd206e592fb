/*
 * Handles login, the basic-info request and the user-agreement link. Login and basic info both set
 * a callback on the same login model before starting their request, while the agreement link goes
 * through a separate link model with a per-call callback. Results and failures reach the view only
 * while it is attached.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.bean.UserInfoBean;
import com.bj1580.fuse.model.ConsLinkModel;
import com.bj1580.fuse.model.LoginModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ILoginView;

import retrofit2.Call;

public class LoginPresenter extends BasePresenter<ILoginView> {
	private LoginModel mLoginModel = new LoginModel();
	private ConsLinkModel mConsLinkModel = new ConsLinkModel();

	public void login(String phone, String pwd, String smsCode) {
		if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
			// Offline, login reports failure with error number 0 and an empty message instead of a
			// server code.
			mvpView.loginFailed(0, "");
			return;
		}
		mLoginModel.setResponseCallBack(new GetDatasResponseCallBack<UserInfoBean>() {

			@Override
			public void successed(UserInfoBean bean) {
				if (isViewAttached()) {
					mvpView.loginSucceed(bean);
				}
			}

			@Override
			public void failed(Call call, Throwable t, int errorNo,
					String strMsg) {
				if (isViewAttached()) {
					mvpView.loginFailed(errorNo, strMsg);
				}
			}
		});
		mLoginModel.login(phone, pwd, smsCode);
	}

	public void getUniversalBasicInfo() {
		if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
			return;
		}
		mLoginModel.setResponseCallBack(new GetDatasResponseCallBack<UserBasicInfoBean>() {
			@Override
			public void successed(UserBasicInfoBean bean) {
				if (isViewAttached()) {
					mvpView.getUniversalBasicInfoSucceed(bean);
				}
			}

			@Override
			public void failed(Call call, Throwable t, int errorNo,
					String strMsg) {
				if (isViewAttached()) {
					mvpView.getUniversalBasicInfoFailed(errorNo, strMsg);
				}
			}

		});
		mLoginModel.getUniversalBasicInfo();
	}

	public void getUserAgreement(String syllabus) {
		// Offline, this returns silently, the same as getUniversalBasicInfo.
		if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
			return;
		}
		mConsLinkModel.getConsLink(syllabus,
				new GetDatasResponseCallBack<String>() {

					@Override
					public void successed(String link) {
						if (isViewAttached()) {
							mvpView.getUserAgreementSucceed(link);
						}
					}

					// A failed link fetch is ignored; the view hears only of success.
					@Override
					public void failed(Call call, Throwable t, int errorNo,
							String strMsg) {

					}
				});
	}
}
