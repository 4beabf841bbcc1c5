/*
 * Checks that a string is a dotted-decimal IPv4 address by splitting it on dots and testing each
 * part by hand.
 */
package com.telvotra.app.utils;

/**
 * IP 地址格式校验
 */
public class InetAddressUtils {

    /**
     * 点分十进制 IPv4：四段，每段 0-255 的十进制数字，不带多余前导 0
     */
    public static boolean isIPv4Address(String input) {
        if (input == null) {
            return false;
        }
        // The -1 limit keeps trailing empty parts. "1.2.3.4." then gives five parts and is
        // rejected, where the default split would drop the last one and accept it.
        String[] parts = input.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            // "0" is allowed, but "01" and "001" are not, and the three-digit limit keeps parseInt
            // from overflowing.
            if (part.isEmpty() || part.length() > 3 || (part.length() > 1 && part.charAt(0) == '0')) {
                return false;
            }
            for (int i = 0; i < part.length(); i++) {
                // Only ASCII digits are allowed, so "+1" or "-1" never reaches parseInt.
                if (part.charAt(i) < '0' || part.charAt(i) > '9') {
                    return false;
                }
            }
            // For example, "255" passes and "256" fails.
            if (Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }
}
