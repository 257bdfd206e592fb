package com.bj1580.fuse.bean;

/**
 * 广告位置标识枚举类
 */
public enum AdvertEnum {
    /**加载页广告*/
     APP_LOAD,
    /**---------首页广告--------*/
    /**顶部banner滚动页广告*/
     APP_INDEX,
    /**首页icon变换广告*/
     APP_SUB1,
    /**首页icon变换广告*/
     APP_SUB2 ,
    /**首页icon变换广告*/
     APP_SUB3,
    /**首页icon变换广告*/
     APP_SUB4,
    /**首页icon变换广告*/
     APP_SUB5,
    /**在线报名广告*/
     APP_ENROLLMENT,
    /**问题解答广告*/
     APP_QUESTION,
    /**更多服务广告*/
     APP_MORE,
    /**产品组合界面广告*/
     APP_EXPLPRE,
    /**答题界面的闪屏广告*/
     APP_SPLASH
        ;
}
