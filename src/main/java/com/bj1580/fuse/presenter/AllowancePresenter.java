/*
 * Presenter for an allowance form that uploads images through an upload model and submits the
 * user's details through a second model. Upload progress comes back through the
 * UploadImageOverListener methods implemented here, and each outcome is forwarded to the view only
 * while it is attached.
 */
package com.bj1580.fuse.presenter;

import android.util.SparseArray;

import com.bj1580.fuse.model.AllowanceUserInfoModel;
import com.bj1580.fuse.model.UploadImageModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IAllowanceView;
import com.bj1580.fuse.view.interfaces.UploadImageOverListener;
import com.sylatia.utils.photo.ImageItem;

import retrofit2.Call;

public class AllowancePresenter extends BasePresenter<IAllowanceView>
        implements UploadImageOverListener{

    private final UploadImageModel mUploadImageModel;
    private AllowanceUserInfoModel mAllowanceUserInfoModel;

    public AllowancePresenter() {
        mUploadImageModel = new UploadImageModel();
        mAllowanceUserInfoModel = new AllowanceUserInfoModel();
    }

    /**
     * obverseId and reverseId are passed unchanged to the model; with no network and an attached
     * view the call returns without any notice.
     */
    public void upLoadUserInfo(String name, String userId, String mobile, Long cityId, String obverseId, String reverseId) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            return;
        }

        mAllowanceUserInfoModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
            @Override
            public void successed(Object data) {
                if (isViewAttached()) {
                    mvpView.onBindView(data);
                }
            }

            @Override
            public void failed(Call call, Throwable error, int code, String msg) {
                if (isViewAttached()) {
                    mvpView.onFailed(call, error, code, msg);
                }
            }
        });
        mAllowanceUserInfoModel.uploadAllowanceUserInfo(name, userId, mobile, cityId, obverseId, reverseId);
    }

    /**
     * 上传照片
     * @param type
     * @param list
     */
    public void upLoadImage(String type, SparseArray<ImageItem> list) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            return;
        }
        // Registers this presenter as the listener before starting the upload, so onUploadStart,
        // onUploadOver and onUploadFaild below relay progress to the view.
        mUploadImageModel.setUploadImageOverListener(this);
        mUploadImageModel.upLoadImages(type, list);
    }

    /**
     * 重新上传上次失败的照片
     */
    public void reloadFaileImage() {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            return;
        }
        // A retry relies on the listener registered in upLoadImage; if upLoadImage never ran, this
        // presenter has registered no listener on the model.
        mUploadImageModel.reloadFaileImage();
    }

    /**
     * The listener callbacks below act only while a view is attached; upload events that arrive
     * otherwise are dropped.
     */
    @Override
    public void onUploadStart() {
        if (isViewAttached()) {
            mvpView.onUploadStart();
        }
    }

    @Override
    public void onUploadOver(String type) {
        if (isViewAttached()) {
            mvpView.onUploadImageSucess(type);
        }
    }

    @Override
    public void onUploadFaild() {
        if (isViewAttached()) {
            mvpView.onUploadImageFailed();
        }
    }
}
