/*
 * Multiplies, divides and formats doubles through BigDecimal built from each double's shortest
 * decimal string. As a result, mul(0.1, 3) gives 0.3 rather than 0.30000000000000004.
 */
package com.framework.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 精确的小数运算与格式化
 */
public final class DoubleUtil {

    private DoubleUtil() {
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * 除法，结果四舍五入保留 scale 位小数
     */
    public static double div(double v1, double v2, int scale) {
        // A zero divisor throws ArithmeticException; div(10, 3, 2) gives 3.33.
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 保留两位小数，如 12.5 得 "12.50"
     */
    public static String format(double value) {
        return format(value, new DecimalFormat("0.00"));
    }

    public static String format(double value, DecimalFormat format) {
        // The rounding mode is set on the caller's DecimalFormat itself, so a shared instance
        // keeps HALF_UP afterward.
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * 去掉末尾的 0，如 12.50 得 "12.5"、3.0 得 "3"
     */
    public static String formatNoZero(double value) {
        BigDecimal decimal = new BigDecimal(Double.toString(value));
        return decimal.signum() == 0 ? "0" : decimal.stripTrailingZeros().toPlainString();
    }
}
