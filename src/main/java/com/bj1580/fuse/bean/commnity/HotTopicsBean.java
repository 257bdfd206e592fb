package com.bj1580.fuse.bean.commnity;

/**
 * 热门话题, held by CommunitySearchMultiItem
 */
public class HotTopicsBean {
}
