/*
 * Holds one picked image: its local path, the address it got after upload, an upload flag and a
 * cached bitmap. The bitmap is decoded from the path on first read and then reused.
 */
package com.sylatia.utils.photo;

import android.graphics.Bitmap;

/**
 * 选中的图片：本地路径、上传后的地址、缩略图
 */
public class ImageItem {
    private String imageId;
    private String imagePath;
    private String imageUrl;
    private Bitmap bitmap;
    private boolean uploadSuccess;

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 未设置 bitmap 时按 imagePath 解码一张缩略图
     */
    public Bitmap getBitmap() {
        // An explicitly set bitmap wins over the path; if decoding fails the field stays null, and
        // the next call tries again.
        if (bitmap == null && imagePath != null) {
            bitmap = PhotoFileUtils.decodeSampledBitmap(imagePath, BitmapUtil.THUMB_SIZE);
        }
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isUploadSuccess() {
        return uploadSuccess;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }
}
