/*
 * Read-only update record holding a version string such as 1.1.0, the package URL and an md5
 * string, each exposed only through a getter.
 */
package com.bj1580.fuse.bean;

/**
 * App 更新信息：版本号、安装包地址和 md5
 */
public class AppUpdateBean {

    /**版本号, e.g. 1.1.0*/
    private String code;
    private String url;
    private String md5;

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }
}
