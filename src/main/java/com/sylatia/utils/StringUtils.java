/*
 * Text helpers, all static. They build a SpannableString that colors and optionally enlarges every
 * occurrence of given keywords, check 11-digit mobile numbers against a compiled pattern, and mask
 * phone numbers, names and card numbers with asterisks.
 */
package com.sylatia.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.util.regex.Pattern;

/**
 * 字符串：关键字着色、脱敏、手机号校验
 */
public class StringUtils {
    /**
     * Exactly 11 digits: a 1, one digit from 3 to 9, then nine more; the anchors make any prefix,
     * suffix or space fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * text 中每个关键字 (所有出现处) 着色为 color
     */
    public static SpannableString changeKeyWordColor(int color, String text, String... keyWords) {
        // The cast selects the overload that takes sizes; a null array means color only.
        return changeKeyWordColor(color, (float[]) null, text, keyWords);
    }

    /**
     * text 中每个关键字着色并放大：color 为 0 时不着色；sizes[i] 为第 i 个关键字的相对大小，
     * 不足时沿用最后一个
     */
    public static SpannableString changeKeyWordColor(int color, float[] sizes, String text, String... keyWords) {
        SpannableString span = new SpannableString(text);
        if (keyWords == null) {
            return span;
        }
        for (int i = 0; i < keyWords.length; i++) {
            String keyWord = keyWords[i];
            // An empty keyword would match with end equal to start, so the search loop would never
            // advance.
            if (TextUtils.isEmpty(keyWord)) {
                continue;
            }
            int start = text.indexOf(keyWord);
            while (start >= 0) {
                int end = start + keyWord.length();
                // Color 0 is treated as "no color" here.
                if (color != 0) {
                    span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (sizes != null && sizes.length > 0) {
                    // Example: three keywords with sizes {1.2f, 1.5f}; keyword 0 gets 1.2,
                    // keywords 1 and 2 both get 1.5.
                    float size = sizes[Math.min(i, sizes.length - 1)];
                    span.setSpan(new RelativeSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The search resumes at end, so matches never overlap: "aa" in "aaa" marks only
                // the first two characters.
                start = text.indexOf(keyWord, end);
            }
        }
        return span;
    }

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 手机号中间四位打码：13812345678 → 138****5678
     */
    public static String replacePhone(String phone) {
        // Strings shorter than 11 are returned as they are. Longer ones keep the first 3
        // characters and everything from index 7, so exactly four characters are hidden whatever
        // the length.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 姓名只显示最后一个字：张三丰 → **丰
     */
    public static String replaceName(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        // A one-character name comes back unmasked, because mask(0) is empty.
        return mask(name.length() - 1) + name.substring(name.length() - 1);
    }

    /**
     * 证件号只显示前 4 位和后 4 位
     */
    public static String replaceCardCode(String cardCode) {
        // Eight characters or fewer come back unchanged. An 18-character number gives 4 visible,
        // 10 stars, 4 visible.
        if (cardCode == null || cardCode.length() <= 8) {
            return cardCode;
        }
        return cardCode.substring(0, 4) + mask(cardCode.length() - 8) + cardCode.substring(cardCode.length() - 4);
    }

    /**
     * A count of 0 or less yields an empty string.
     */
    private static String mask(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
