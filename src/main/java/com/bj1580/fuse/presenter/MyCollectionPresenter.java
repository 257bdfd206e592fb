/*
 * Loads the user's collected feeds and collected articles, each page by page through isLoadMore.
 * Both use a single response callback that carries the bean together with an error type and
 * message, so errors reach the view through the same Succeed methods as results.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.CollectionArticleBean;
import com.bj1580.fuse.bean.commnity.FeedListBean;
import com.bj1580.fuse.model.MyCollectionModel;
import com.bj1580.fuse.model.inter.ResponseCallback;
import com.bj1580.fuse.view.inter.IMyCollectionView;

public class MyCollectionPresenter extends BasePresenter<IMyCollectionView> {
	private MyCollectionModel mMyCollectionModel = new MyCollectionModel();

	public void getCollectedFeedData(boolean isLoadMore) {
		if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
			mvpView.showErrorView();
			return;
		}
		mMyCollectionModel.getCollectedFeedData(isLoadMore,
				new ResponseCallback<FeedListBean>() {

					// Success and failure arrive here together; the bean is passed along with
					// errorType and errorMsg unchanged.
					@Override
					public void response(FeedListBean bean, int errorType,
							String errorMsg) {
						if (isViewAttached()) {
							mvpView.getCollectedFeedDataSucceed(bean,
									errorType, errorMsg);
						}
					}
				});
	}

	public void getCollectedArticleData(boolean isLoadMore) {
		if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
			mvpView.showErrorView();
			return;
		}
		mMyCollectionModel.getCollectedArticleData(isLoadMore,
				new ResponseCallback<CollectionArticleBean>() {

					@Override
					public void response(CollectionArticleBean bean,
							int errorType, String errorMsg) {
						if (isViewAttached()) {
							mvpView.getCollectedArticleDataSucceed(bean,
									errorType, errorMsg);
						}
					}
				});
	}
}
