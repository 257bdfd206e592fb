/*
 * Fills the light-operation view with two data sets read from the model, with no network check.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.model.LightOperaModel;
import com.bj1580.fuse.view.inter.ILightOperationView;

public class LightOperaPresenter extends BasePresenter<ILightOperationView> {
	private LightOperaModel mModel = new LightOperaModel();

	public void initLightData() {
		if (!isViewAttached()) {
			mvpView.showErrorView();
			return;
		}
		// The model's data is initialised before the two getters are read.
		mModel.initDetailsData();
		mvpView.initViewDatas(mModel.getLightTimeDatas(),
				mModel.getLightDetailDatas());
	}
}
