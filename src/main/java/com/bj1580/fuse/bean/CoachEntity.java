/*
 * Holds one coach's profile as a serializable bean: identity, licence and contact data, location,
 * rating scores, review and service flags, counters, tags and display names. Every field is
 * private and has a plain getter and setter, with no checks or derived values, so whatever a
 * caller stores is returned unchanged. Numeric fields mix primitive ints, which default to 0, with
 * boxed Float, Double and Boolean, which default to null. That difference decides how an unset
 * value reads.
 */
package com.bj1580.fuse.bean;

import java.io.Serializable;

public class CoachEntity implements Serializable{
	/**
	 * Keeping this value fixed lets instances serialized before a field was added or removed still
	 * deserialize. Changing it makes older serialized streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private int groupId;
	/**
	 * These four counts are stored independently. Nothing in this class keeps evalCount equal to
	 * the sum of the other three, so callers must set them together.
	 */
	private int evalCount;
	private int evalHpCount;
	private int evalZpCount;
	private int evalCpCount;

	private int coachId; 			//教练编号
	private String coachName; 		//教练姓名
	/**
	 * Because int fields default to 0, a newly created entity reads as unknown sex here. Under the
	 * codes noted below, it also reads as forbidden in coachState and as not reviewed in
	 * coachConfirmFlag until those are set.
	 */
	private int coachSex; 			//教练性别 0未知 1男 2女
	private String coachBirthDate; 		//教练生日
	private int coachCardType; 		//教练驾驶证类型
	private String coachCardCode; 	//教练驾教证号
	private String coachPhone;
	private String coachBeginDate; 	//有效期限
	private String coachNativePlace;		//国籍 
	private int coachCityId; 		//城市编号
	private int coachSpecialType; 	//行业   0教练员 1考评员
	private int coachState; 		//状态 0禁止 1正常使用 
	/**
	 * The score fields from here on are boxed Float, so their getters return null when no value
	 * was set. Unboxing such a null, for example in arithmetic or when assigning to a float,
	 * throws NullPointerException.
	 */
	private Float coachSocreNum;		//考评员评分
	/**
	 * Coordinates are held as text, so callers must parse them, for example with
	 * Double.parseDouble, before doing any numeric work. A null or non-numeric string makes that
	 * parse throw.
	 */
	private String coachLat; 		//坐标纬度
	private String coachLng; 		//坐标经度
	private String coachLogo; 		//教练人像
	private String coachAddress; 		//住址
	private String coachIntroduction;		//教练简介
	private String remark; 		//备注
	private Float  coachStar; 		//新增的评分
	private Float coachStarFw; 	//服务评分
	private Float coachStarSp; 	//审核速度评分
	private Float coachStarSs; 	//审核手续耐心评分
	private int coachConfirmFlag; //审核标志 0 未审核 1 审核 2 未通过
	private int coachGkFlag;		//钴卡标志，0 否 1 是
	private int coachPkFlag; 		//陪考标志 0否 1是
	/**
	 * The default value 0 matches neither documented terminal type, so an entity whose type was
	 * never set falls outside both.
	 */
	private int coachDeviceType; 	//教练手机终端类型  1 安卓 2 ios
	private String coachDevtoken; 	//设备号
	private int coachCount; 		//管理人数	
	private Double coachMoney; 		//打赏，钱
	/**
	 * As a boxed Boolean, this flag has three states: true, false, and null when unset. A test
	 * such as if (getCoachReservedFlag()) throws NullPointerException on null.
	 */
	private Boolean coachReservedFlag; //可预约名额标志
	private int coachOrderCout; //被预约次数
	/**
	 * A primitive long that defaults to 0. This class defines no unit or format for it.
	 */
	private long createTime;
	/**
	 * setTags stores the caller's array and getTags returns that same array. Changing its elements
	 * later therefore changes this entity's tags as well.
	 */
	private String[] tags; // 教练的标签,例如诚信教练之类的
	private String siteName;// 训练场名称
	/**
	 * Callers split this text on commas to get the list, for example "A,B" yields two entries. A
	 * null value must be checked before splitting.
	 */
	private String subjects;// 培训项目，多个以逗号分隔
	private String Evastar;//评分星级
	private String schoolName;//所属驾校


	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public int getEvalCount() {
		return evalCount;
	}

	public void setEvalCount(int evalCount) {
		this.evalCount = evalCount;
	}

	public int getEvalHpCount() {
		return evalHpCount;
	}

	public void setEvalHpCount(int evalHpCount) {
		this.evalHpCount = evalHpCount;
	}

	public int getEvalZpCount() {
		return evalZpCount;
	}

	public void setEvalZpCount(int evalZpCount) {
		this.evalZpCount = evalZpCount;
	}

	public int getEvalCpCount() {
		return evalCpCount;
	}

	public void setEvalCpCount(int evalCpCount) {
		this.evalCpCount = evalCpCount;
	}

	public String getSubjects() {
		return subjects;
	}

	public void setSubjects(String subjects) {
		this.subjects = subjects;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public String[] getTags() {
		return tags;
	}

	public void setTags(String[] tags) {
		this.tags = tags;
	}

	public int getCoachOrderCout() {
		return coachOrderCout;
	}

	public void setCoachOrderCout(int coachOrderCout) {
		this.coachOrderCout = coachOrderCout;
	}

	public int getCoachId() {
		return coachId;
	}

	public void setCoachId(int coachId) {
		this.coachId = coachId;
	}
	public String getCoachName() {
		return coachName;
	}
	public void setCoachName(String coachName) {
		this.coachName = coachName;
	}
	public int getCoachSex() {
		return coachSex;
	}
	public void setCoachSex(int coachSex) {
		this.coachSex = coachSex;
	}
	public String getCoachBirthDate() {
		return coachBirthDate;
	}
	public void setCoachBirthDate(String coachBirthDate) {
		this.coachBirthDate = coachBirthDate;
	}
	public int getCoachCardType() {
		return coachCardType;
	}
	public void setCoachCardType(int coachCardType) {
		this.coachCardType = coachCardType;
	}
	public String getCoachCardCode() {
		return coachCardCode;
	}
	public void setCoachCardCode(String coachCardCode) {
		this.coachCardCode = coachCardCode;
	}
	public String getCoachPhone() {
		return coachPhone;
	}
	public void setCoachPhone(String coachPhone) {
		this.coachPhone = coachPhone;
	}
	public String getCoachBeginDate() {
		return coachBeginDate;
	}
	public void setCoachBeginDate(String coachBeginDate) {
		this.coachBeginDate = coachBeginDate;
	}
	public String getCoachNativePlace() {
		return coachNativePlace;
	}
	public void setCoachNativePlace(String coachNativePlace) {
		this.coachNativePlace = coachNativePlace;
	}
	public int getCoachCityId() {
		return coachCityId;
	}
	public void setCoachCityId(int coachCityId) {
		this.coachCityId = coachCityId;
	}
	public int getCoachSpecialType() {
		return coachSpecialType;
	}
	public void setCoachSpecialType(int coachSpecialType) {
		this.coachSpecialType = coachSpecialType;
	}
	public int getCoachState() {
		return coachState;
	}
	public void setCoachState(int coachState) {
		this.coachState = coachState;
	}
	public Float getCoachSocreNum() {
		return coachSocreNum;
	}
	public void setCoachSocreNum(Float coachSocreNum) {
		this.coachSocreNum = coachSocreNum;
	}
	public String getCoachLat() {
		return coachLat;
	}
	public void setCoachLat(String coachLat) {
		this.coachLat = coachLat;
	}
	public String getCoachLng() {
		return coachLng;
	}
	public void setCoachLng(String coachLng) {
		this.coachLng = coachLng;
	}
	public String getCoachLogo() {
		return coachLogo;
	}
	public void setCoachLogo(String coachLogo) {
		this.coachLogo = coachLogo;
	}
	public String getCoachAddress() {
		return coachAddress;
	}
	public void setCoachAddress(String coachAddress) {
		this.coachAddress = coachAddress;
	}
	public Float getCoachStar() {
		return coachStar;
	}
	public void setCoachStar(Float coachStar) {
		this.coachStar = coachStar;
	}
	public Float getCoachStarFw() {
		return coachStarFw;
	}
	public void setCoachStarFw(Float coachStarFw) {
		this.coachStarFw = coachStarFw;
	}
	public Float getCoachStarSp() {
		return coachStarSp;
	}
	public void setCoachStarSp(Float coachStarSp) {
		this.coachStarSp = coachStarSp;
	}
	public Float getCoachStarSs() {
		return coachStarSs;
	}
	public void setCoachStarSs(Float coachStarSs) {
		this.coachStarSs = coachStarSs;
	}
	public int getCoachConfirmFlag() {
		return coachConfirmFlag;
	}
	public void setCoachConfirmFlag(int coachConfirmFlag) {
		this.coachConfirmFlag = coachConfirmFlag;
	}
	public int getCoachGkFlag() {
		return coachGkFlag;
	}
	public void setCoachGkFlag(int coachGkFlag) {
		this.coachGkFlag = coachGkFlag;
	}
	public int getCoachPkFlag() {
		return coachPkFlag;
	}
	public void setCoachPkFlag(int coachPkFlag) {
		this.coachPkFlag = coachPkFlag;
	}
	public int getCoachDeviceType() {
		return coachDeviceType;
	}
	public void setCoachDeviceType(int coachDeviceType) {
		this.coachDeviceType = coachDeviceType;
	}
	public String getCoachDevtoken() {
		return coachDevtoken;
	}
	public void setCoachDevtoken(String coachDevtoken) {
		this.coachDevtoken = coachDevtoken;
	}
	public int getCoachCount() {
		return coachCount;
	}
	public void setCoachCount(int coachCount) {
		this.coachCount = coachCount;
	}
	public Double getCoachMoney() {
		return coachMoney;
	}
	public void setCoachMoney(Double coachMoney) {
		this.coachMoney = coachMoney;
	}
	public Boolean getCoachReservedFlag() {
		return coachReservedFlag;
	}
	public void setCoachReservedFlag(Boolean coachReservedFlag) {
		this.coachReservedFlag = coachReservedFlag;
	}
	public String getCoachIntroduction() {
		return coachIntroduction;
	}
	public void setCoachIntroduction(String coachIntroduction) {
		this.coachIntroduction = coachIntroduction;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public String getEvastar() {
		return Evastar;
	}

	/**
	 * The field name begins with a capital E, so it differs from the parameter evastar. Java names
	 * are case-sensitive, so the assignment reaches the field even without this.
	 */
	public void setEvastar(String evastar) {
		Evastar = evastar;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}
}
