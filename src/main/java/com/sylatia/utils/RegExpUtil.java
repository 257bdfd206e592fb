/*
 * Accepts an 11-digit mainland mobile number whose first digit is 1 and second is 3 to 9. Null
 * fails, and so does a second digit of 2.
 */
package com.sylatia.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegExpUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 11 位大陆手机号
     */
    public static boolean checkMobliephone(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
