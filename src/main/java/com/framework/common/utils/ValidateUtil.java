/*
 * Checks mobile numbers and email addresses with whole-string regexes through RegularUtil, so null
 * input is always false.
 */
package com.framework.common.utils;

/**
 * 手机号、邮箱格式校验
 */
public final class ValidateUtil {
    private static final String MOBILE_REGEX = "1[3-9]\\d{9}";
    /**
     * The domain must be dot-separated and end in a letters-only label of at least two characters.
     */
    private static final String EMAIL_REGEX = "[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}";

    private ValidateUtil() {
    }

    /**
     * 11 位，1 开头，第二位 3-9
     */
    public static boolean isMobileNO(String mobile) {
        return RegularUtil.regular(mobile, MOBILE_REGEX);
    }

    public static boolean emailFormat(String email) {
        return RegularUtil.regular(email, EMAIL_REGEX);
    }
}
