/*
 * Row for a friends list. The constructor sets a name, a SearchFriendBean and an int type, and
 * there are no setters, so changing a row means building a new instance.
 */
package com.bj1580.fuse.bean;

import java.io.Serializable;

public class FriendsListBean implements Serializable{

    private String mName;
    private SearchFriendBean mFriendBean;
    private int mType;

    public FriendsListBean(String name, SearchFriendBean friendBean,int type){
        mName = name;
        mFriendBean = friendBean;
        mType = type;
    }

    public String getmName() {
        return mName;
    }

    public int getmType() {
        return mType;
    }

    public SearchFriendBean getmFriendBean() {
        return mFriendBean;
    }
}
