/*
 * Loads the user's friend messages and passes the list to the attached view.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.SearchFriendBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.MyFriendsMsgModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IMyFriendsView;

import java.util.List;

import retrofit2.Call;

public class MyFriendsMsgPresenter extends BasePresenter<IMyFriendsView> {

	private MyFriendsMsgModel mFriendsModel = new MyFriendsMsgModel();

	public void getMyFriendsMsgData() {
		// The network check goes to the model, so it runs even with no view attached; only the
		// toast and hideLoading wait for a view.
		if (!mFriendsModel.isNetWorkAvailable()) {
			if (isViewAttached()) {
				mvpView.showToast(Const.NET_WORK_TIPS);
				mvpView.hideLoading();
			}
			return;
		}
		mFriendsModel.setResponseCallBack(new GetDatasResponseCallBack<List<SearchFriendBean>>() {

			@Override
			public void successed(List<SearchFriendBean> bean) {
				if (isViewAttached()) {
					mvpView.updateFriendsMsg(bean);
				}
			}

			// A failure hides the loading state but shows no message.
			@Override
			public void failed(Call call, Throwable t, int errorNo, String strMsg) {
				if (isViewAttached()) {
					mvpView.hideLoading();
				}
			}
		});
		mFriendsModel.getMyFriendsMsgData();
	}

}
