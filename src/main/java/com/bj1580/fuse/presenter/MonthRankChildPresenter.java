/*
 * Loads a monthly rank list for a given order type and course type and passes the result to the
 * attached view.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.ScorePKBean;
import com.bj1580.fuse.model.MonthRankChildModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IMonthRankChildView;

import retrofit2.Call;

public class MonthRankChildPresenter extends BasePresenter<IMonthRankChildView> {
	private MonthRankChildModel mMonthRankModel = new MonthRankChildModel();

	public void getRankListData(int orderType, int courseType) {
		if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
			mvpView.showErrorView();
			return;
		}
		// The callback is set before getRankListData runs so the response has a listener.
		mMonthRankModel
				.setResponseCallBack(new GetDatasResponseCallBack<ScorePKBean>() {

					@Override
					public void successed(ScorePKBean bean) {
						if (isViewAttached()) {
							mvpView.getRankListDataSucceed(bean);
						}
					}

					// A failure only hides the loading state, while offline the error view is
					// shown instead.
					@Override
					public void failed(Call call, Throwable t, int errorNo,
							String strMsg) {
						if (isViewAttached()) {
							mvpView.hideLoading();
						}
					}

				});
		mMonthRankModel.getRankListData(orderType, courseType);
	}
}
