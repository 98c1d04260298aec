/*
 * Checks whether a string mixes letters and digits.
 */
package com.xm.xinda.utils;

/**
 * 描述    字符串工具
 */
public class StringUtils {

    /**
     * 是否同时含有文字（字母或汉字）和数字，如 "通知2020.doc"
     */
    public static boolean isLetterDigit(String str) {
        if (str == null) {
            return false;
        }
        boolean isLetter = false;
        boolean isDigit = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isDigit(c)) {
                isDigit = true;
            } else if (Character.isLetter(c)) {
                isLetter = true;
            }
        }
        // Characters that are neither, such as "." or spaces, are skipped; e.g. "2020" and "" give
        // false, "a1" gives true.
        return isLetter && isDigit;
    }
}
