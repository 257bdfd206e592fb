/*
 * Links an add status with a MyFriendBean. The bean sits in field user but is read and written
 * through getMyFriendBean and setMyFriendBean.
 */
package com.bj1580.fuse.bean;

public class FriendEntity {
    private int status;//0 未添加，1 已添加
    private MyFriendBean user;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public MyFriendBean getMyFriendBean() {
        return user;
    }

    public void setMyFriendBean(MyFriendBean user) {
        this.user = user;
    }
}
