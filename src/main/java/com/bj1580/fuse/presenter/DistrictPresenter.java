/*
 * Loads the district list for the city-selection view: it checks the network through the attached
 * view, installs a callback on the model, then starts the model's request.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.register.DistrictBean;
import com.bj1580.fuse.model.DistrictModel;
import com.bj1580.fuse.view.inter.ISelectCityView;

import java.util.List;

public class DistrictPresenter extends BasePresenter<ISelectCityView> {

	private DistrictModel mModel = new DistrictModel();

	public void getDistrictList() {
		if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
			mvpView.showErrorView();
			return;
		}
		mModel.setGetDatasCallBack(new DistrictModel.OnGetDistrictDataCallBack() {

			@Override
			public void onSucess(List<DistrictBean> districts,List<String> listTitle) {
				if(isViewAttached()){
					mvpView.onBindView(districts,listTitle);
				}
			}

			// Failures are ignored here, so the view gets no callback when the district request
			// fails.
			@Override
			public void onFail() {

			}
		});
		mModel.getDistrictList();
	}

}
