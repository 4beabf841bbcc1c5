/*
 * Converts amounts between fen and yuan, and discount rates to and from their tenths display,
 * using BigDecimal so that binary doubles don't distort decimal inputs. It also checks strings,
 * hashes with MD5 and deep-copies objects through the shared Gson from GsonUtil.
 */
package com.framework.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 数据处理：金额（分/元）、折扣、判空、MD5、对象复制
 */
public final class DataUtil {
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    private static final BigDecimal TEN = BigDecimal.TEN;

    private DataUtil() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 非空且只含数字
     */
    public static boolean isDigitsOnly(String str) {
        return !isEmpty(str) && str.matches("\\d+");
    }

    /**
     * 32 位大写十六进制
     */
    public static String MD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending, so each byte becomes
                // exactly two uppercase hex digits and the 16-byte digest yields 32 characters.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 经 json 深拷贝出一个新对象
     */
    public static <T> T copy(Object src, Class<T> cls) {
        // The copy round-trips through JSON, so only fields Gson serializes are copied (transient
        // ones are dropped), and a null src yields null.
        return GsonUtil.gson().fromJson(GsonUtil.gson().toJson(src), cls);
    }

    /**
     * 分转元，如 1250 得 12.5
     */
    public static double fen2Yuan(long fen) {
        return BigDecimal.valueOf(fen).divide(HUNDRED).doubleValue();
    }

    /**
     * 分转元，保留两位小数，如 1250 得 "12.50"
     */
    public static String fen2YuanToString(long fen) {
        // A long divided by 100 has at most two decimals, so the UNNECESSARY rounding mode never
        // throws here; 5 gives "0.05".
        return BigDecimal.valueOf(fen).divide(HUNDRED).setScale(2, RoundingMode.UNNECESSARY).toPlainString();
    }

    /**
     * 分转元，去掉末尾的 0，如 1250 得 "12.5"、1200 得 "12"
     */
    public static String fen2YuanToStringNoZero(long fen) {
        BigDecimal yuan = BigDecimal.valueOf(fen).divide(HUNDRED);
        return yuan.signum() == 0 ? "0" : yuan.stripTrailingZeros().toPlainString();
    }

    /**
     * 元转分，四舍五入到分，如 12.345 得 1235
     */
    public static int yuan2Fen(double yuan) {
        return BigDecimal.valueOf(yuan).multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /**
     * 折扣率转“几折”显示，如 0.85 得 "8.5"、0.8 得 "8"
     */
    public static String discountToString(double discount) {
        // The value is scaled to 2 before zeros are stripped: 0.855 becomes 8.55, and 0.8 becomes
        // 8.00 and then "8".
        BigDecimal value = BigDecimal.valueOf(discount).multiply(TEN).setScale(2, RoundingMode.HALF_UP);
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    /**
     * “几折”转折扣率，如 8.5 得 0.85
     */
    public static double showValueToDiscount(double showValue) {
        return BigDecimal.valueOf(showValue).divide(TEN).doubleValue();
    }
}
