/*
 * Serializable holder for a friend's name, id and flag. Each field is a reference type, so each
 * getter returns null until a value is set.
 */
package com.bj1580.fuse.bean;

import java.io.Serializable;

public class IsFriendBean implements Serializable{

    private String friendName;
    private Long friendUid;
    /**
     * The flag is free text, not a boolean, so callers compare string values. Nothing in this
     * class limits which values it may hold.
     */
    private String friendFlag;

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public Long getFriendUid() {
        return friendUid;
    }

    public void setFriendUid(Long friendUid) {
        this.friendUid = friendUid;
    }

    public String getFriendFlag() {
        return friendFlag;
    }

    public void setFriendFlag(String friendFlag) {
        this.friendFlag = friendFlag;
    }
}
