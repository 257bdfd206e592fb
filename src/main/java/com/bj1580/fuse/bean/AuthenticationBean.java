/*
 * Read-only result of reading an ID card: a success flag, a message, and the holder's name, sex,
 * number, address and birthday as strings. Every field is a primitive or a String, so default Java
 * serialization covers the whole object.
 */
package com.bj1580.fuse.bean;

import java.io.Serializable;

/**
 * 身份证识别结果
 */
public class AuthenticationBean implements Serializable {

    private boolean success;
    private String message;
    private String cardName;
    private String cardSex;
    private String cardNo;
    private String address;
    private String birthday;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardSex() {
        return cardSex;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }
}
