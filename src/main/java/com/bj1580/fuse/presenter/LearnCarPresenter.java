/*
 * Asks the account model whether there are new notice messages and passes the Boolean to the
 * attached view.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.model.AccountModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ILearnCarView;

import retrofit2.Call;

public class LearnCarPresenter extends BasePresenter<ILearnCarView> {
	private AccountModel mAccountModel = new AccountModel();

	public void requstNoticeMsg() {
		if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
			return;
		}
		mAccountModel.requstNoticeMsg(new GetDatasResponseCallBack<Boolean>() {

			@Override
			public void successed(Boolean hasNewMsg) {
				if (isViewAttached()) {
					mvpView.requestNoticeMsgSucceed(hasNewMsg);
				}
			}

			// Failures are dropped, so the view keeps whatever notice state it already shows.
			@Override
			public void failed(Call call, Throwable t, int errorNo, String strMsg) {
			}
		});
	}
}
