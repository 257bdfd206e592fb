/*
 * Uploads a batch of images in parallel and reports once, when every upload in the batch has
 * finished. upLoadImages clears both result maps, records the batch size and starts one
 * HttpUtils.uploadImage per entry. Each completion files its item under its original key in
 * sucessList or failedList, then calls uploadOverCallBack, which notifies the listener once the
 * two maps together hold dataSize items. reloadFaileImage retries only the failed entries with the
 * last upload type, and because successes are kept, the total reaches dataSize again when the
 * retries finish.
 */
package com.bj1580.fuse.model;

import android.util.SparseArray;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.interfaces.UploadImageOverListener;
import com.sylatia.utils.photo.ImageItem;

import java.io.File;

import retrofit2.Call;

/**
 * 描述：上传图片的model
 */

public class UploadImageModel extends BaseModel {

    /**
     * Keyed by the caller's SparseArray key, which SparseArray keeps sorted, so the joined URLs
     * follow key order whichever upload finishes first.
     */
    private SparseArray<ImageItem> sucessList = new SparseArray<>();
    private SparseArray<ImageItem> failedList = new SparseArray<>();

    private UploadImageOverListener listener;

    public void setUploadImageOverListener(UploadImageOverListener listener) {
        this.listener = listener;
    }

    private int uploadTimes;

    //上传数据的length
    private int dataSize;

    private String type;

    public UploadImageModel() {

    }

    /**
     * Each failed entry is removed before its upload restarts, so the completion count drops below
     * dataSize and the listener waits for the retries. With failures at keys 2 and 5, the loop
     * takes key 2, then key 5.
     */
    public void reloadFaileImage() {
        int size = failedList.size();
        for (int i = 0; i < size; i++) {
            // 每次移除后剩余元素前移，始终取第一个
            int key = failedList.keyAt(0);
            ImageItem value = failedList.get(key);
            failedList.remove(key);
            upLoadImage(type, key, value);
        }
    }

    public void upLoadImages(String uploadType, SparseArray<ImageItem> datas) {
        if (datas == null) {
            throw new IllegalArgumentException("the uploadImages list is null");
        }
        if (listener != null) {
            listener.onUploadStart();
        }
        type = uploadType;
        sucessList.clear();
        failedList.clear();
        dataSize = datas.size();
        for (int i = 0; i < dataSize; i++) {
            int key = datas.keyAt(i);
            upLoadImage(uploadType, key, datas.get(key));
        }
    }

    private void upLoadImage(String uploadType, final int index, final ImageItem imageItem) {
        EcarCallBack<BaseBean, String> callBack = new EcarCallBack<BaseBean, String>() {
            @Override
            protected void onSucess(String s) {
                imageItem.setUploadSuccess(true);
                imageItem.setImageUrl(s);
                sucessList.put(index, imageItem);
                uploadOverCallBack();
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable e, int eCode, String httpErrMsg) {
                failedList.put(index, imageItem);
                uploadOverCallBack();
            }
        };
        HttpUtils.getInstance().uploadImage(uploadType, new File(imageItem.getImagePath()), callBack);
    }

    private void uploadOverCallBack() {
        // An empty batch never reports, because with dataSize 0 no upload runs and no callback
        // reaches this check.
        if (listener != null && sucessList.size() + failedList.size() == dataSize) {
            if (failedList.size() == 0) {
                listener.onUploadOver(sortSucessList());
            } else {
                listener.onUploadFaild();
            }
        }

    }

    private String sortSucessList() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sucessList.size(); i++) {
            ImageItem imageItem = sucessList.valueAt(i);
            if (imageItem != null) {
                sb.append(imageItem.getImageUrl());
            }
            if (i < sucessList.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }
}
