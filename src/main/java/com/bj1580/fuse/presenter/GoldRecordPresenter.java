/*
 * Drives the gold-record screen through three requests, each to its own model: the paged order
 * list, the gold total and the store link. Each method installs a callback on its model before
 * starting the request, and every callback forwards results only while a view is attached. All
 * three routes send failures to the same onFailed, so the view handles errors from any of these
 * requests in one place.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.GoldInfoBean;
import com.bj1580.fuse.bean.GoldOrderContent;
import com.bj1580.fuse.bean.GoldStoreBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.GoldInfoModel;
import com.bj1580.fuse.model.GoldRecordModel;
import com.bj1580.fuse.model.GoldStoreModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IGoldRecordView;

import retrofit2.Call;

public class GoldRecordPresenter extends BasePresenter<IGoldRecordView> {
	private GoldRecordModel mModel = new GoldRecordModel();
	private GoldInfoModel mGoldInfoModel = new GoldInfoModel();
	/**
	 * Created on the first call to getGoldStoreUrl and reused by later calls, unlike the two
	 * models above.
	 */
	private GoldStoreModel mGoldStoreModel;

	/**
	 * Unlike the other two methods, this one checks the network on the model. Offline, it shows a
	 * toast and reports a failure with code -1, which hides the loading state.
	 */
	public void getRecordList(boolean isRefresh) {
		if (isViewAttached() && !mModel.isNetWorkAvailable()) {
			mvpView.showToast(Const.NET_WORK_TIPS);
			mvpView.onFailed(null, null, -1, null);
			return;
		}
		// The callback is set before the request starts, so the model has a listener in place when
		// the response arrives.
		mModel.setResponseCallBack(new GetDatasResponseCallBack<GoldOrderContent>() {

			@Override
			public void successed(GoldOrderContent bean) {
				if (isViewAttached()) {
					mvpView.onBindView(bean);
				}
			}

			@Override
			public void failed(Call call, Throwable t, int errorNo,
					String strMsg) {
				if (isViewAttached()) {
					mvpView.onFailed(call, t, errorNo, strMsg);
				}
			}
		});
		mModel.getGoldOrderList(isRefresh);
	}

	public void getTotalGold() {
		// Offline, this returns with no toast and no onFailed call, so the view gets no signal.
		if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
			return;
		}
		mGoldInfoModel.setResponseCallBack(new GetDatasResponseCallBack<GoldInfoBean>() {

			@Override
			public void successed(GoldInfoBean bean) {
				if (isViewAttached()) {
					mvpView.onGoldInfo(bean);
				}
			}

			@Override
			public void failed(Call call, Throwable t, int errorNo,
					String strMsg) {
				if (isViewAttached()) {
					mvpView.onFailed(call, t, errorNo, strMsg);
				}
			}
		});
		mGoldInfoModel.getGoldInfo();
	}

	public void getGoldStoreUrl() {
		// Created even when the network check below then returns, so the instance is kept for the
		// next call.
		if (mGoldStoreModel == null) {
			mGoldStoreModel = new GoldStoreModel();
		}
		if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
			return;
		}
		mGoldStoreModel.setResponseCallBack(new GetDatasResponseCallBack<GoldStoreBean>() {

			@Override
			public void successed(GoldStoreBean bean) {
				if (isViewAttached()) {
					mvpView.onGoldStoreUrl(bean);
				}
			}

			@Override
			public void failed(Call call, Throwable t, int errorNo,
					String strMsg) {
				if (isViewAttached()) {
					mvpView.onFailed(call, t, errorNo, strMsg);
				}
			}
		});
		mGoldStoreModel.getGoldStoreUrl();
	}
}
