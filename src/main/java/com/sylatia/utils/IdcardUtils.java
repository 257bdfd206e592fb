/*
 * Validates a 15- or 18-character resident ID number in stages: length, digit format, birth date,
 * and the mod-11 check character for 18-character numbers. It returns the string "ok" on success
 * and a Chinese error message for the first failed stage.
 */
package com.sylatia.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 身份证号码校验 (15 位或 18 位)
 */
public class IdcardUtils {
    /**
     * Per-position weights for the first 17 digits when computing the check character.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11; for example, a sum of 29 gives index 7, which is '5'.
     */
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 校验身份证号码：长度、数字、出生日期、18 位的校验码
     *
     * @return 合法时返回 "ok"，否则返回错误信息
     */
    public static String iDCardValidate(String idCard) throws ParseException {
        // Null is treated as an empty string, so it fails the length check instead of throwing.
        String id = idCard == null ? "" : idCard.trim();
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码长度应该为15位或18位";
        }
        String body = id.length() == 18 ? id.substring(0, 17) : id;
        // For 18 characters, the last one may be a digit or X in either case.
        if (!body.matches("\\d+") || (id.length() == 18 && !id.substring(17).matches("[0-9Xx]"))) {
            return "身份证号码15位号码都应为数字；18位号码除最后一位外，都应为数字";
        }
        // A 15-character number carries a yyMMdd birth date that is assumed to be in the 1900s, so
        // "850312" becomes "19850312".
        String birthday = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects impossible dates such as 19850230 instead of rolling them over
        // into March.
        format.setLenient(false);
        Date date;
        try {
            date = format.parse(birthday);
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        // Years before 1900 can only come from 18-character numbers; birth dates after the current
        // moment are also rejected.
        if (birth.get(Calendar.YEAR) < 1900 || date.after(new Date())) {
            return "身份证生日不在有效范围";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            // toUpperCase lets a lowercase x match the 'X' check code.
            if (CHECK_CODES.charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "ok";
    }
}
