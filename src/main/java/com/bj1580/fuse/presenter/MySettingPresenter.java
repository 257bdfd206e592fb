/*
 * Drives account actions from a settings screen (logout, avatar upload, profile update and a
 * pickup-location check) through one MySettingModel. Each method follows the same order: check
 * connectivity, install a GetDatasResponseCallBack on the model with setResponseCallBack, then
 * start the request. That order means the model already holds the matching callback when the call
 * begins. Results reach the view only while it is attached, and each action reports through its
 * own view method.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.ValidateBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.MySettingModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IMySettingView;

import retrofit2.Call;

public class MySettingPresenter extends BasePresenter<IMySettingView> {

    private MySettingModel mSetttingModel = new MySettingModel();

    /**
     * 注销登录
     */
    public void logout(){
        // Connectivity comes from the model here, not from the view as in validateSchool. When
        // offline, the shared network tip is shown and the loading indicator is cleared before
        // returning.
        if(!mSetttingModel.isNetWorkAvailable()&&isViewAttached()){
            mvpView.showToast(Const.NET_WORK_TIPS);
            mvpView.hideLoading();
            return;
        }

        mSetttingModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
            @Override
            public void successed(Object result) {
                if (isViewAttached()){
                    mvpView.logoutSucceed();
                }
            }

            @Override
            public void failed(Call call, Throwable throwable, int code, String message) {
                if (isViewAttached()){
                    // A logout failure forwards only the numeric code, leaving the view to choose
                    // how to report it.
                    mvpView.logOutFailed(code);
                }
            }

        });

        mSetttingModel.logout();
    }

    /**
     * 上传头像
     * @param path 照片路径
     */
    public void upLoadHead(String path){
        if(!mSetttingModel.isNetWorkAvailable()&&isViewAttached()){
            mvpView.showToast(Const.NET_WORK_TIPS);
            mvpView.hideLoading();
            return;
        }

        mSetttingModel.setResponseCallBack(new GetDatasResponseCallBack<String>() {
            @Override
            public void successed(String url) {
                if (isViewAttached()){
                    mvpView.upLoadHeadPhotoSucceed(url);
                }
            }

            @Override
            public void failed(Call call, Throwable throwable, int code, String message) {
                if (isViewAttached()){
                    // An upload failure passes the Throwable itself, unlike logout, which passes
                    // the code.
                    mvpView.upLoadHeadPhotoFailed(throwable);
                }
            }
        });

        // path is the local photo file handed to the model; on success the view receives the
        // String the model reports as url.
        mSetttingModel.upLoadHead(path);
    }

    /**
     * 修改用户信息
     * @param age     年龄
     * @param avatar  头像
     * @param sex     性别
     * @param userId  用户ID
     */
    public void updateUserInfo(String age , String avatar ,String sex ,Long userId){
        if(!mSetttingModel.isNetWorkAvailable()&&isViewAttached()){
            mvpView.showToast(Const.NET_WORK_TIPS);
            mvpView.hideLoading();
            return;
        }

        mSetttingModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
            @Override
            public void successed(Object result) {
                if (isViewAttached()){
                    // Success carries no data; the view only learns that the update finished.
                    mvpView.updateUserInfoResult();
                }
            }

            @Override
            public void failed(Call call, Throwable throwable, int code, String message) {

            }

        });
        mSetttingModel.updateUserInfo(age,avatar,sex,userId);
    }


    /**
     * 判断能否预约上车（验证地点）
     */
    public void validateSchool(){
        // No error view or toast here: when an attached view is offline, the check is skipped
        // without feedback.
        if(isViewAttached()&&!mvpView.isNetWorkAvailable()){
            return;
        }

        mSetttingModel.setResponseCallBack(new GetDatasResponseCallBack<ValidateBean>() {
            @Override
            public void successed(ValidateBean validateBean) {
                if (isViewAttached()){
                   mvpView.getValidateSchoolResult(validateBean);
                }
            }

            @Override
            public void failed(Call call, Throwable throwable, int code, String message) {
            }
        });
        mSetttingModel.validateSchool();

    }

}
