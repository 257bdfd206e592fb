/*
 * Supports composing and posting a community feed. The text helpers pass the content EditText to
 * the model for cursor placement, topic colouring and topic selection. postFeed sends the title,
 * content, section id and image through the same model. Network state is read from the model; when
 * the network is missing, an attached view gets a toast and leaves its loading state, and nothing
 * is posted.
 */
package com.bj1580.fuse.presenter;

import android.text.Editable;
import android.widget.EditText;

import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.CommunityPostFeedModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IPostFeedView;
import com.sylatia.utils.photo.BitmapUtil;
import com.sylatia.utils.photo.ImageItem;

import retrofit2.Call;

public class CommunityPostFeedPresenter extends BasePresenter<IPostFeedView> {
    private CommunityPostFeedModel mPostFeedModel = new CommunityPostFeedModel();

    public void setSelectionLocation(EditText contentEt) {
        mPostFeedModel.setSelectionLocation(contentEt);
    }

    public void changeTopicColor(EditText contentEt, String text, Editable editable) {
        mPostFeedModel.changeTopicColor(contentEt, text, editable);
    }

    public boolean selectTopic(EditText contentEt) {
        return mPostFeedModel.selectTopic(contentEt);
    }

    /**
     * The callback is set before postFeed starts the upload. Success calls postFeedSucceed, while
     * failure only ends loading and shows no message.
     */
    public void postFeed(String title, EditText contentEt, String sectionId, ImageItem imageItem, BitmapUtil bitmapUtil) {
        if (!mPostFeedModel.isNetWorkAvailable()) {
            if (isViewAttached()) {
                mvpView.showToast(Const.NET_WORK_TIPS);
                mvpView.hideLoading();
            }
            return;
        }
        mPostFeedModel.setResponseCallBack(new GetDatasResponseCallBack() {
            @Override
            public void successed(Object object) {
                if (isViewAttached()) {
                    mvpView.postFeedSucceed();
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (isViewAttached()) {
                        mvpView.hideLoading();
                }
            }
        });
        mPostFeedModel.postFeed(title, contentEt, sectionId, imageItem, bitmapUtil);
    }

}
