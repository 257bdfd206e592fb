/*
 * Write-only user record: only setters exist, and the fields are private. Its values can therefore
 * be read back only through reflection, such as a field-based serializer.
 */
package com.bj1580.fuse.bean;

/**
 * 传给网页的用户信息
 */
public class User {

    private Long id;
    /**用户类型, "0" 学员*/
    private String type;
    private String logo;
    private String name;
    private String nickName;

    public void setId(Long id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
