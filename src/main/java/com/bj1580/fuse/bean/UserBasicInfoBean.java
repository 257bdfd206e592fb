package com.bj1580.fuse.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 用户基本信息 (/sys/universal/basic)
 * <p>
 * Parsed by Gson from the server's data object, whose keys are the field names, and stored by
 * greenDAO in USER_BASIC_INFO_BEAN (see UserBasicInfoBeanDao). Only one row is kept: DaoManager
 * replaces it on every save.
 */
public class UserBasicInfoBean {

    /**
     * The server's user id, also the row key. Null only when the response carries no id; the
     * insert then fills in the local row id.
     */
    private Long id;
    /**姓名, null until the user is authenticated*/
    private String name;
    /**昵称*/
    private String nickName;
    /**性别: "MALE", "FEMALE" or "UNKNOW", compared with the Sex constants*/
    private String sex;
    /**头像url*/
    private String logo;
    private String phone;
    /**身份证号*/
    private String cardCode;
    /**驾照类型, e.g. "C1"*/
    private String drivingPermitted;
    /**Null while the user is bound to no school*/
    private Long schoolId;
    private String schoolName;
    /**驾校考友圈标签, empty when the user has no school circle*/
    private String schoolContentTag;
    /**
     * 是否绑定驾校学员身份. The response sends it as "isAuth" and also as "auth" with the same
     * value; either is read.
     */
    @SerializedName(value = "isAuth", alternate = {"auth"})
    private boolean auth;
    /**是否实名认证: "YES" or "NO", compared with YNEnum names*/
    private String authentication;

    public UserBasicInfoBean() {
    }

    public UserBasicInfoBean(Long id, String name, String nickName, String sex, String logo,
            String phone, String cardCode, String drivingPermitted, Long schoolId,
            String schoolName, String schoolContentTag, boolean auth, String authentication) {
        this.id = id;
        this.name = name;
        this.nickName = nickName;
        this.sex = sex;
        this.logo = logo;
        this.phone = phone;
        this.cardCode = cardCode;
        this.drivingPermitted = drivingPermitted;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.schoolContentTag = schoolContentTag;
        this.auth = auth;
        this.authentication = authentication;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getDrivingPermitted() {
        return drivingPermitted;
    }

    public void setDrivingPermitted(String drivingPermitted) {
        this.drivingPermitted = drivingPermitted;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolContentTag() {
        return schoolContentTag;
    }

    public void setSchoolContentTag(String schoolContentTag) {
        this.schoolContentTag = schoolContentTag;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }
}
