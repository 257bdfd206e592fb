/*
 * Order detail that extends BaseOrderDetail with applicant, school, class type, price parts, bank
 * id and protocol URL. The three price getters turn null into 0, so sums over them never unbox
 * null. The other getters return fields as stored. id, cardCode, classTypeName and
 * drivingpermitted have getters but no setters here.
 */
package com.bj1580.fuse.bean.register;

import com.bj1580.fuse.bean.BaseOrderDetail;

public class RegisterOrderDetail extends BaseOrderDetail {

    private Long id;

    private String name;

    private String cardCode;

    private String phone;

    private String schoolName;

    private String classTypeName;

    private String drivingpermitted;

    private Double theoryPrice;

    private Double carPrice;

    /**
     * This is a Long, whereas CommitEnrollmentParams keeps bankId as an Integer, so passing a
     * value between them needs an explicit conversion.
     */
    private Long bankId;

    private Double outherPrice;

    private String protocolUrl;

    public Long getBankId() {
        return bankId;
    }

    public void setBankId(Long bankId) {
        this.bankId = bankId;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public Long getId() {
        return id;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getClassTypeName() {
        return classTypeName;
    }

    public String getDrivingpermitted() {
        return drivingpermitted;
    }

    /**
     * The ternary mixes the int 0 with a Double, so a non-null value is unboxed and the result is
     * boxed again. A null field yields 0.0, never null. The same holds for getCarPrice and
     * getOutherPrice.
     */
    public Double getTheoryPrice() {
        return theoryPrice == null ? 0 : theoryPrice;
    }

    public void setTheoryPrice(Double theoryPrice) {
        this.theoryPrice = theoryPrice;
    }

    public Double getCarPrice() {
        return carPrice == null ? 0 : carPrice;
    }

    public void setCarPrice(Double carPrice) {
        this.carPrice = carPrice;
    }

    public Double getOutherPrice() {
        return outherPrice == null ? 0 : outherPrice;
    }

    public void setOutherPrice(Double outherPrice) {
        this.outherPrice = outherPrice;
    }
}
