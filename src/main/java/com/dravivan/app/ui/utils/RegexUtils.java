/*
 * Checks text against two precompiled patterns; both methods return false for null and require the
 * whole input to match.
 */
package com.dravivan.app.ui.utils;

import java.util.regex.Pattern;

/**
 * 正则校验：手机号（简单）、邮箱
 */
public class RegexUtils {

    /**
     * 1 开头的 11 位数字
     */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");

    private static final Pattern EMAIL = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");

    public static boolean isMobileSimple(CharSequence input) {
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }

    public static boolean isEmail(CharSequence input) {
        return input != null && EMAIL.matcher(input).matches();
    }
}
