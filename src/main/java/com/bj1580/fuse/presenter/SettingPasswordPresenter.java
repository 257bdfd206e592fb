/*
 * Presenter that sends a new password and its confirmation to SettingPasswordModel and relays the
 * model's reply (object, code, msg) to the attached ISettingPasswordView; when the attached view
 * reports no network, it shows the error view and sends nothing.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.model.SettingPasswordModel;
import com.bj1580.fuse.model.inter.ResponseCallback;
import com.bj1580.fuse.view.inter.ISettingPasswordView;

public class SettingPasswordPresenter extends BasePresenter<ISettingPasswordView> {
    private SettingPasswordModel settingPasswordModel = new SettingPasswordModel();

    public void updatePassword(String password, String confirmPassword) {
        // The network check runs only while a view is attached; with no view, the request still
        // goes to the model.
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            mvpView.showErrorView();
            return;
        }
        settingPasswordModel.updatePassword(password, confirmPassword, new ResponseCallback() {
            @Override
            public void response(Object object, int code, String msg) {
                if (isViewAttached()) {
                    mvpView.updatePasswordResponse(object, code, msg);
                }
            }
        });
    }
}
