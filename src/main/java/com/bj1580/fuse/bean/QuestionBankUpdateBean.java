/*
 * Question bank update info: version code, download URL, size text and md5 from the response. It
 * also holds a local isNeedUpdate flag, which is the only settable field.
 */
package com.bj1580.fuse.bean;

/**
 * 题库更新信息
 */
public class QuestionBankUpdateBean {

    /**题库版本号, e.g. 20190601*/
    private String code;
    private String url;
    /**大小(M)*/
    private String size;
    private String md5;
    /**本地判断是否需要更新*/
    private boolean isNeedUpdate;

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public String getSize() {
        return size;
    }

    public String getMd5() {
        return md5;
    }

    /**
     * Reads false until setIsNeedUpdate has been called.
     */
    public boolean getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public void setIsNeedUpdate(boolean isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }
}
