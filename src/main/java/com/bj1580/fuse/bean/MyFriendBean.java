package com.bj1580.fuse.bean;

/**
 * 好友信息, held by FriendEntity
 */
public class MyFriendBean {
}
