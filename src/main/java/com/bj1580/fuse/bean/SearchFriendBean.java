/*
 * Friend record that is Serializable, so it can be passed whole to the chat screen. The id,
 * nickname, logo and sex fields have setters.
 */
package com.bj1580.fuse.bean;

import java.io.Serializable;

/**
 * 好友, also the chat partner passed to the chat screen
 */
public class SearchFriendBean implements Serializable {

    /**好友用户 id*/
    private Long id;
    private String nickName;
    private String logo;
    private String sex;
    /**角色, COACH 为教练*/
    private String role;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Role has no setter; compare it with "COACH" using equals to tell a coach from other users.
     */
    public String getRole() {
        return role;
    }
}
