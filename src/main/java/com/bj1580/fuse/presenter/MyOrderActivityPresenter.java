/*
 * Asks the order model for the number of orders not yet evaluated and passes the count, error type
 * and message to the attached view.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.model.MyOrderModel;
import com.bj1580.fuse.model.inter.ResponseCallback;
import com.bj1580.fuse.view.inter.IMyOrderActivityView;

public class MyOrderActivityPresenter extends BasePresenter<IMyOrderActivityView> {
	private MyOrderModel mMyOrderModel = new MyOrderModel();

	public void getUnEvaluateOrderCount() {
		if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
			// Offline, this returns without telling the view.
			return;
		}
		mMyOrderModel.getUnEvaluateOrderCount(new ResponseCallback<Integer>() {

			@Override
			public void response(Integer result, int errorType, String errorMsg) {
				if (isViewAttached()) {
					mvpView.getUnEvaluateOrderCountResponse(result, errorType, errorMsg);
				}
			}
		});
	}
}
