/*
 * Checks a whole string against a regex with String.matches, which compiles the pattern anew on
 * every call.
 */
package com.framework.common.utils;

/**
 * 正则匹配
 */
public final class RegularUtil {

    private RegularUtil() {
    }

    /**
     * 整串匹配 regex；null 不匹配
     */
    public static boolean regular(String str, String regex) {
        return str != null && str.matches(regex);
    }
}
