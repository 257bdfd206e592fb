/*
 * Contract for presenters: a view is attached and detached, and the host's lifecycle events are
 * forwarded.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.view.inter.IMvpView;

public interface IPresenter<V extends IMvpView> {

	void attachView(V mvpView);

	void detachView();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	void onStart();

}
