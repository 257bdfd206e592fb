/*
 * Drives a feed-detail screen: it loads the feed and its comments, likes, collects, deletes and
 * posts comments, each by calling a model and passing the outcome to the attached view. Results
 * arrive through a ResponseCallback that carries the data plus a status code and an error code,
 * and these reach the view unchanged, so the view decides what counts as success. The detail model
 * handles loading, collecting, deleting, comments and the collection flag. The support model
 * handles likes and the like flag.
 */
package com.bj1580.fuse.presenter;

import android.content.Context;
import android.widget.TextView;

import com.bj1580.fuse.bean.commnity.CommunityFeedDetailBean;
import com.bj1580.fuse.bean.commnity.ContentBean;
import com.bj1580.fuse.model.CommunityFeedDetailModel;
import com.bj1580.fuse.model.CommunityFeedSupportModel;
import com.bj1580.fuse.model.inter.ResponseCallback;
import com.bj1580.fuse.view.inter.IFeedDetailView;

import java.util.List;

public class CommunityFeedDetailPresenter extends BasePresenter<IFeedDetailView> {

    private CommunityFeedDetailModel mFeedDetailModel = new CommunityFeedDetailModel();
    private CommunityFeedSupportModel mFeedSupportModel = new CommunityFeedSupportModel();

    public void getFeedDetail(String feedId) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            return;
        }
        mFeedDetailModel.getFeedDetail(feedId, new ResponseCallback<CommunityFeedDetailBean>() {

            @Override
            public void response(CommunityFeedDetailBean feedDetailData, int statusCode, String errorCode) {
                if(isViewAttached()){
                    mvpView.getFeedDetailResponse(feedDetailData, statusCode, errorCode);
                }
            }
        });
    }

    public void getCommentData(boolean isRefresh, String type) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            return;
        }
        mFeedDetailModel.getCommentDatas(isRefresh, type, new ResponseCallback<List<ContentBean>>() {

            @Override
            public void response(List<ContentBean> contentBeanList, int statusCode, String errorCode) {
                if (isViewAttached()) {
                    mvpView.getCommentDataResponse(contentBeanList, statusCode, errorCode);
                }
            }
        });
    }

    /**
     * Unlike the other requests here, clickSupport sends without checking the network first.
     */
    public void clickSupport(int sectionId, int position) {
        mFeedSupportModel.clickSupport(sectionId, position, new ResponseCallback<Boolean>() {

            @Override
            public void response(Boolean aBoolean, int statusCode, String errorCode) {
                if(isViewAttached()){
                    mvpView.supportFeedResponse(aBoolean, statusCode, errorCode);
                }
            }
        });
    }

    /**
     * Forwards straight to the model with no network check and no callback, so the flag is set at
     * once.
     */
    public void setFeedSupportFlags(TextView tv, int flag) {
        mFeedSupportModel.setFeedSupportFlags(tv, flag);
    }

    public void collection(int sectionId, int position) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            return;
        }
        mFeedDetailModel.collection(sectionId, position, new ResponseCallback<Boolean>() {

            @Override
            public void response(Boolean aBoolean, int statusCode, String errorCode) {
                if(isViewAttached()){
                    mvpView.collectionResponse(aBoolean, statusCode, errorCode);
                }
            }
        });
    }

    public void setFeedCollectionFlags(TextView tv, int flag) {
        mFeedDetailModel.setFeedCollectionFlags(tv, flag);
    }

    public void deleteFeed(int sectionId, String articleTitle) {
        if(isViewAttached() && !mvpView.isNetWorkAvailable()){
            return;
        }
        // The model's result object is ignored; the view receives only the status code and the
        // error code.
        mFeedDetailModel.deleteFeed(sectionId, articleTitle, new ResponseCallback<Object>() {

            @Override
            public void response(Object o, int statusCode, String errorCode) {
                if(isViewAttached()){
                    mvpView.deleteFeedResponse(statusCode, errorCode);
                }
            }
        });
    }

    /**
     * The callback is set on the detail model before the dialog opens. A comment submitted from
     * that dialog then reaches commitCommentResponse with its codes, and the returned ContentBean
     * is not passed on.
     */
    public void showCommentDialog(Context context, CommunityFeedDetailBean data, boolean isReplay) {
        mFeedDetailModel.setCallback(new ResponseCallback<ContentBean>() {

            @Override
            public void response(ContentBean data, int statusCode, String errorCode) {
                if(isViewAttached()){
                    mvpView.commitCommentResponse(statusCode, errorCode);
                }
            }
        });
        mFeedDetailModel.showCommentDialog(context, data, isReplay);
    }
}
