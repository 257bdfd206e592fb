/*
 * Holds the state of one image slot in an add-image list: the image path, whether the slot shows a
 * placeholder, which resource that placeholder uses, and whether the upload succeeded. All four
 * fields are plain values with getters and setters. Nothing ties the placeholder flag to the
 * resource id, so callers must keep the two consistent.
 */
package com.bj1580.fuse.bean;

/**添加图片的实体类
 */
public class AddImageItem {

    /**传入路径*/
    private String imagePath;

    /**是否需要占位图*/
    private boolean isPlaceImage;

    /**占位图资源Id*/
    private int placeImageResId;

    /**是否上传成功*/
    private boolean isUploadSucess;

    public int getPlaceImageResId() {
        return placeImageResId;
    }

    public void setPlaceImageResId(int placeImageResId) {
        this.placeImageResId = placeImageResId;
    }

    public boolean isPlaceImage() {
        return isPlaceImage;
    }

    public void setPlaceImage(boolean placeImage) {
        isPlaceImage = placeImage;
    }

    public boolean isUploadSucess() {
        return isUploadSucess;
    }

    public void setUploadSucess(boolean uploadSucess) {
        isUploadSucess = uploadSucess;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
