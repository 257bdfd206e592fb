package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's platform list (a share service: none can be reached here).
 */
public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE, QZONE
}
