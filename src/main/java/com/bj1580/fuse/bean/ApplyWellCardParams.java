/*
 * Mutable parameter object for a card purchase request, with one plain getter and setter per
 * field. Nothing here checks that a field is set or well formed, so an unset boxed id or any unset
 * string simply stays null. The values pass through unchanged from the setters to whatever reads
 * the getters.
 */
package com.bj1580.fuse.bean;

/**
 * 购买无忧卡提交的参数
 */
public class ApplyWellCardParams {

    /**无忧卡 id*/
    private Long productId;
    private Long schoolId;
    private String name;
    /**身份证号*/
    private String cardCode;
    private String phone;
    /**优惠券 id, 未选为 null*/
    private Long tickets;
    /**报考车型*/
    private String drivingPermitted;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getTickets() {
        return tickets;
    }

    public void setTickets(Long tickets) {
        this.tickets = tickets;
    }

    public String getDrivingPermitted() {
        return drivingPermitted;
    }

    public void setDrivingPermitted(String drivingPermitted) {
        this.drivingPermitted = drivingPermitted;
    }
}
