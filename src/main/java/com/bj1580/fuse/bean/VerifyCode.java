/*
 * Request data for code verification: an id card number and a course id, plus fixed app id and
 * terminal values.
 */
package com.bj1580.fuse.bean;

public class VerifyCode {

    public String idcard;
    public Integer course_id;
    private final String appid = "YOUR_APP_ID";
    private final int terminal = 1;
}
