/*
 * Sends a scanned code's content, code type and driving school id to its model, and forwards the
 * resulting ScanCodeBean or the failure to the attached view.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.ScanCodeBean;
import com.bj1580.fuse.model.CaptureModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICurrencyView;

import retrofit2.Call;

public class CapturePresenter extends BasePresenter<ICurrencyView> {

    private CaptureModel mCaptureModel;

    public CapturePresenter() {
        mCaptureModel = new CaptureModel();
    }

    public void getScanResult(String content, String codeType, String driveSchoolId) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            return;
        }
        // The fourth argument is always an empty string, and the callback is passed in with the
        // call instead of being set on the model beforehand.
        mCaptureModel.getScanResult(content, codeType, driveSchoolId, "", new GetDatasResponseCallBack<ScanCodeBean>() {
            @Override
            public void successed(ScanCodeBean result) {
                if (isViewAttached()) {
                    mvpView.onBindView(result);
                }
            }

            @Override
            public void failed(Call call, Throwable error, int code, String msg) {
                if (isViewAttached()) {
                    mvpView.onFailed(call, error, code, msg);
                }
            }
        });
    }
}
