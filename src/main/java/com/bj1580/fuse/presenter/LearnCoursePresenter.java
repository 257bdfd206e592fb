/*
 * Fetches the learn-course document list through the model and hands it to the attached view.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.LearnCarDocBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.LearnCourseModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ILearnCourseView;

import java.util.List;

import retrofit2.Call;

public class LearnCoursePresenter extends BasePresenter<ILearnCourseView> {

	private final LearnCourseModel mModel = new LearnCourseModel();

	public void getLearnCourseData() {
		// Offline, the view gets both a network toast and its error view before the request is
		// skipped.
		if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
			mvpView.showToast(Const.NET_WORK_TIPS);
			mvpView.showErrorView();
			return;
		}
		mModel.setResponseCallBack(new GetDatasResponseCallBack<List<LearnCarDocBean>>() {
			@Override
			public void successed(List<LearnCarDocBean> learnCarDocBeans) {
				if (isViewAttached()) {
					mvpView.getLearnCourseDataSucess(learnCarDocBeans);
				}

			}

			// Errors reach no view method, so the screen stays as it was after a failed request.
			@Override
			public void failed(Call call, Throwable t, int errorNo, String strMsg) {

			}
		});
		mModel.getLearnCourseData();
	}
}
