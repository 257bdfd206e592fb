/*
 * Covers school validation, the user-info update, head-photo upload success (a string result) or
 * failure (a throwable), and logout success or a failure code.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.ValidateBean;

public interface IMySettingView extends IMvpView {

    void getValidateSchoolResult(ValidateBean result);

    void updateUserInfoResult();

    void upLoadHeadPhotoSucceed(String result);

    void upLoadHeadPhotoFailed(Throwable t);

    void logoutSucceed();

    void logOutFailed(int errorCode);
}
