/*
 * Serves the learn-car child view through four models: question-bank download and update info,
 * video chapter lists, and links fetched by syllabus. Each method first checks the network through
 * the attached view; if no view is attached, that check is skipped and the request still starts.
 * Results go back to the view only while it stays attached. The two video methods share one model,
 * as do the two link methods, and both pass the callback per call rather than setting it on the
 * model.
 */
package com.bj1580.fuse.presenter;

import android.content.Context;

import com.bj1580.fuse.bean.QuestionBankUpdateBean;
import com.bj1580.fuse.bean.VideoChapterContent;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.model.AdvertModel;
import com.bj1580.fuse.model.ConsLinkModel;
import com.bj1580.fuse.model.LearnCarChildModel;
import com.bj1580.fuse.model.VideoChapterModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ILearnCarChildView;

import retrofit2.Call;

public class LearnCarChildPresenter extends BasePresenter<ILearnCarChildView> {
	private LearnCarChildModel mLearnCarChildModel = new LearnCarChildModel();
	private AdvertModel mAdvertModel = new AdvertModel();
	private VideoChapterModel mVideoChapterModle = new VideoChapterModel();
	private ConsLinkModel mConsLinkModel = new ConsLinkModel();

	public void downLoadQuestionBank(Context context, String syllabus) {
		if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
			// Offline, the global questionBankIsLoading flag is reset to false before returning,
			// and the view is shown nothing.
			FuseApplication.questionBankIsLoading = false;
			return;
		}
		mLearnCarChildModel.downLoadQuestionBank(context, syllabus);
	}

	public void getQuestionBankUpdateInfo(Context context) {
		if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
			mvpView.showErrorView();
			return;
		}
		// Loading is shown only once the offline check has passed; success hides it before passing
		// on the bean.
		if (isViewAttached()) {
			mvpView.showLoading();
		}
		mLearnCarChildModel
				.setResponseCallBack(new GetDatasResponseCallBack<QuestionBankUpdateBean>() {

					@Override
					public void successed(QuestionBankUpdateBean bean) {
						if (isViewAttached()) {
							mvpView.hideLoading();
							mvpView.getQuestionBankUpdateInfoSucceed(bean);
						}
					}

					// Unlike success, a failure does not call hideLoading; it passes the
					// throwable's message and the server message to the view.
					@Override
					public void failed(Call call, Throwable t, int errorNo,
							String strMsg) {
						if (isViewAttached()) {
							mvpView.getQuestionBankUpdateInfoFailed(
									t.getMessage(), strMsg);
						}
					}
				});
		mLearnCarChildModel.getQuestionBankUpdateInfo(context);
	}

	public void getVideoData(boolean isLoadMore, String courseType,
			boolean isCollectionVideo) {
		// Offline, this returns without telling the view, while the Nmg variant below shows the
		// error view.
		if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
			return;
		}
		mVideoChapterModle.getVideoChapterList(isLoadMore, courseType,
				isCollectionVideo,
				new GetDatasResponseCallBack<VideoChapterContent>() {

					@Override
					public void successed(VideoChapterContent bean) {
						if (isViewAttached()) {
							mvpView.getVideoDataSucceed(bean);
						}
					}

					// A failed page only hides the loading state; no error view is shown.
					@Override
					public void failed(Call call, Throwable t, int errorNo,
							String strMsg) {
						if (isViewAttached()) {
							mvpView.hideLoading();
						}
					}
				});

	}

	public void getNmgVideoData(boolean isLoadMore, String courseType,
			boolean isCollectionVideo) {
		if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
			mvpView.showErrorView();
			return;
		}
		mVideoChapterModle.getNmgVideoChapterList(isLoadMore, courseType,
				isCollectionVideo,
				new GetDatasResponseCallBack<VideoChapterContent>() {

					@Override
					public void successed(VideoChapterContent bean) {
						if (isViewAttached()) {
							mvpView.getVideoDataSucceed(bean);
						}
					}

					@Override
					public void failed(Call call, Throwable t, int errorNo,
							String strMsg) {
						if (isViewAttached()) {
							mvpView.hideLoading();
						}
					}

				});
	}

	public void getStrategyUrl(String syllabus) {
		if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
			mvpView.showErrorView();
			return;
		}
		// The same getConsLink call serves getCommonProblemUrl too; the two methods differ only in
		// which view method receives the link.
		mConsLinkModel.getConsLink(syllabus,
				new GetDatasResponseCallBack<String>() {

					@Override
					public void successed(String url) {
						if (isViewAttached()) {
							mvpView.getStrategyUrlSucceed(url);
						}
					}

					@Override
					public void failed(Call call, Throwable t, int errorNo,
							String strMsg) {
						if (isViewAttached()) {
							mvpView.showErrorView();
						}
					}
				});
	}

	public void getCommonProblemUrl(String syllabus) {
		if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
			mvpView.showErrorView();
			return;
		}
		mConsLinkModel.getConsLink(syllabus,
				new GetDatasResponseCallBack<String>() {

					@Override
					public void successed(String url) {
						if (isViewAttached()) {
							mvpView.getCommonProblemUrlSucceed(url);
						}
					}

					@Override
					public void failed(Call call, Throwable t, int errorNo,
							String strMsg) {
						if (isViewAttached()) {
							mvpView.showErrorView();
						}
					}
				});
	}
}
