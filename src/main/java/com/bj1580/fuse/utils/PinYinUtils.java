/*
 * Converts the Chinese characters in a string to lowercase, toneless pinyin with pinyin4j and
 * leaves every other character unchanged.
 */
package com.bj1580.fuse.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音匹配的工具类
 *
 */
public class PinYinUtils {

    /**
     * 将字符串中的汉字转换为小写无声调拼音,其余字符保持不变
     * @param str
     * @return
     *
     */
    public static String getPingYin(String str) {

        //存储转换结果的字符串
        String sb = "";
        // 设置拼音信息的具体说明
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // With WITH_V, ü is written as "v".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        // Leading and trailing whitespace is removed before conversion; a null str throws here.
        char[] input = str.trim().toCharArray();

        try {
            for (char curchar : input) {
                // Each character is tested on its own against the CJK range U+4E00 to U+9FA5;
                // characters outside it are copied through.
                if (java.lang.Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, format);
                    // For a character with several readings, only the first entry of the returned
                    // array is used.
                    sb += temp[0];
                } else{
                    sb += java.lang.Character.toString(curchar);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // If the format is rejected, the loop stops and whatever was built so far is returned.
            e.printStackTrace();
        }
        return sb;
    }


}
