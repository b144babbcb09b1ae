/*
 * Checks user input against fixed patterns: mainland mobile numbers, email addresses, passwords
 * that need a digit and both letter cases, and captcha text made only of letters or digits. Every
 * check returns false for null or empty input before any pattern runs.
 */
package com.dalmelor.exchanges.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验工具类
 */
public class ValidatorUtil {

    /**
     * 手机号（中国大陆）：1开头的11位数字
     */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";

    /**
     * 邮箱
     */
    private static final String REGEX_EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";

    /**
     * 必须同时包含数字、大写字母和小写字母
     */
    private static final String REGEX_NUM_UPPER_LOWER = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).+$";

    /**
     * 只包含数字或字母
     */
    private static final String REGEX_NUM_OR_LETTER = "^[A-Za-z0-9]+$";

    /**
     * 是否手机号
     */
    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && Pattern.matches(REGEX_MOBILE, mobile);
    }

    /**
     * 手机号长度是否合法：7 至 11 位
     */
    public static boolean isMobileLeaght(String mobile) {
        // Only the length is checked, so "abcdefg" passes; 7 to 11 characters, inclusive.
        return !TextUtils.isEmpty(mobile) && mobile.length() >= 7 && mobile.length() <= 11;
    }

    /**
     * 是否邮箱地址
     */
    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && Pattern.matches(REGEX_EMAIL, email);
    }

    /**
     * 密码规则：必须同时包含数字、大写字母和小写字母
     */
    public static boolean isContainNumAndUpperCaseAndLowerCaseMust(String str) {
        // Other characters may appear beside the three required kinds, so "Ab1!" passes.
        return !TextUtils.isEmpty(str) && Pattern.matches(REGEX_NUM_UPPER_LOWER, str);
    }

    /**
     * 是否只包含数字或字母（图形验证码）
     */
    public static boolean isContainNumOrLetterOnly(String str) {
        return !TextUtils.isEmpty(str) && Pattern.matches(REGEX_NUM_OR_LETTER, str);
    }
}
