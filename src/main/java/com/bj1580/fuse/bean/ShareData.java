/*
 * Read-only share payload: link, title, content text and a picture for the popup, all as strings.
 */
package com.bj1580.fuse.bean;

/**
 * 分享内容
 */
public class ShareData {

    /**分享链接*/
    private String url;
    private String title;
    private String content;
    /**弹窗图片*/
    private String alertPicture;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAlertPicture() {
        return alertPicture;
    }
}
