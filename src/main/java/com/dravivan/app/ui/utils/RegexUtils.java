package com.dravivan.app.ui.utils;

/**
 * 正则校验：手机号（简单）、邮箱
 */
public class RegexUtils {

    /**
     * 1 开头的 11 位数字
     */
    public static boolean isMobileSimple(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isMobileSimple(input);
    }

    public static boolean isEmail(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isEmail(input);
    }
}
