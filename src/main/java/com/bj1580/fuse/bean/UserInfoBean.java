/*
 * Holds one user's account and profile data: id, token, role and app type, contact and identity
 * details, school and coach links, and study progress. Every field has a plain getter and setter
 * that store or return it unchanged, and nothing is derived or validated. Several fields keep
 * capitalised names (IsCityWide, UsLogo, UsName, IsPostFee, CoId, UsZk), and their accessors
 * follow those names. An unset int field reads 0, an unset boolean reads false and an unset String
 * reads null.
 */
package com.bj1580.fuse.bean;

public class UserInfoBean {

    /**
     * sex is a bare int; the class gives its values no meaning, and a new object reads 0.
     */
    private int sex;
    private String phone;
    /**
     * appType : 1
     * id : 127
     * newUser : true
     * role : ROLE_USER
     */

    private int appType;
    /**
     * The token is a plain String with no format or expiry check; setToken replaces it outright.
     */
    private String token;
    private int id;
    private String channelId;
    private boolean newUser;
    private String nickName;
    private String schoolName;
    private String studentCardCode;  // 身份证号


    /**
     * IsCityWide : 0
     * UsLogo : 头像url
     * drivingType : C1 驾照类型
     * studyState : 0 STUDY未学习 EXAMINATION报完名待考试 PASS 已拿驾照
     * IsPostFee : 0
     * CoId : 6
     * enrollmentTime : 1490500800000
     * contentTag : [{"key":8,"title":"个性分析"},{"key":3,"title":"不爱讲话"},{"key":5,"title":"不爱开玩笑"}]驾校个性标签 总共九种
     * check : false
     */
    private boolean isCheck;


    /**
     * IsCityWide and IsPostFee are int values, not boolean, so callers decide how a nonzero value
     * is read.
     */
    private int IsCityWide;
    private String UsLogo;
    private String drivingType;
    private int studyState;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    private String UsName;
    private int IsPostFee;
    private int CoId;
    private long enrollmentTime;
    private String cardBirth;
    /**
     * The tags are kept as one String, while the sample above shows a list of key and title pairs;
     * this class does no parsing of it.
     */
    private String contentTag;
    /**
     * schoolId and CoId are int links to other records and read 0 when unset.
     */
    private int schoolId;
    private String role;

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsCityWide() {
        return IsCityWide;
    }

    public void setIsCityWide(int IsCityWide) {
        this.IsCityWide = IsCityWide;
    }

    public String getUsLogo() {
        return UsLogo;
    }

    public void setUsLogo(String UsLogo) {
        this.UsLogo = UsLogo;
    }

    public String getDrivingType() {
        return drivingType;
    }

    public void setDrivingType(String drivingType) {
        this.drivingType = drivingType;
    }

    public int getStudyState() {
        return studyState;
    }

    public void setStudyState(int studyState) {
        this.studyState = studyState;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getStudentCardCode() {
        return studentCardCode;
    }

    public void setStudentCardCode(String studentCardCode) {
        this.studentCardCode = studentCardCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getUsName() {
        return UsName;
    }

    public void setUsName(String UsName) {
        this.UsName = UsName;
    }

    public String getUsZk() {
        return UsZk;
    }

    public void setUsZk(String UsZk) {
        this.UsZk = UsZk;
    }


    public int getIsPostFee() {
        return IsPostFee;
    }

    public void setIsPostFee(int IsPostFee) {
        this.IsPostFee = IsPostFee;
    }

    public int getCoId() {
        return CoId;
    }

    public void setCoId(int CoId) {
        this.CoId = CoId;
    }

    public long getEnrollmentTime() {
        return enrollmentTime;
    }

    public void setEnrollmentTime(long enrollmentTime) {
        this.enrollmentTime = enrollmentTime;
    }

    public String getCardBirth() {
        return cardBirth;
    }

    public void setCardBirth(String cardBirth) {
        this.cardBirth = cardBirth;
    }

    public String getContentTag() {
        return contentTag;
    }

    public void setContentTag(String contentTag) {
        this.contentTag = contentTag;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The parameter is named check, so the field can be assigned without this.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * UsZk is declared last but is used by getUsZk and setUsZk above; in Java, field position does
     * not affect access.
     */
    private String UsZk;
}
