/*
 * Mutable holder for the values sent when an enrollment is committed: applicant name, card type
 * and code, phone, the chosen school and class type, a tickets count, a protocol URL and optional
 * bank details. Plain getters and setters store and return each value unchanged, with no
 * validation or conversion.
 */
package com.bj1580.fuse.bean.register;

public class CommitEnrollmentParams {
    /**
     * Public, so callers read and assign it directly. It starts as false rather than null, so
     * unboxing it in a condition cannot throw unless someone assigns null.
     */
    public Boolean isCommitBankInfo = false;
    private String bankName;
    /**
     * This is an Integer, while the ids below are Long, so a bank id must fit in 32 bits. It stays
     * null until setBankId is called.
     */
    private Integer bankId = null;
    private String bankCode;
    private String name;
    private String cardType;
    private String cardCode;
    private String phone;
    private String protocolUrl;
    /**
     * The boxed ids and the tickets count default to null, and nothing here checks that they were
     * set before the object is used.
     */
    private Long schoolId;
    private Long classTypeId;
    private Long tickets;

    public Integer getBankId() {
        return bankId;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public void setClassTypeId(Long classTypeId) {
        this.classTypeId = classTypeId;
    }

    public void setTickets(Long tickets) {
        this.tickets = tickets;
    }

    public String getName() {
        return name;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public Long getClassTypeId() {
        return classTypeId;
    }

    public Long getTickets() {
        return tickets;
    }
}
