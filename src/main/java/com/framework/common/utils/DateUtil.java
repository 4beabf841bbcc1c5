/*
 * Formats and parses times with SimpleDateFormat in the device's default time zone. Day arithmetic
 * snaps both instants to local midnight with getTimes before comparing them. getLongTime and
 * isBefore turn parse failures into 0 or false. A new formatter is built on every call, since
 * SimpleDateFormat keeps mutable state.
 */
package com.framework.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 时间与字符串的转换、日期区间计算（按本机时区）
 */
public final class DateUtil {
    /**
     * 不指定格式时使用的格式
     */
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    private DateUtil() {
    }

    public static String getStringTime(long time) {
        return getStringTime(time, DEFAULT_PATTERN);
    }

    public static String getStringTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static long getLongTime(String time) {
        return getLongTime(time, DEFAULT_PATTERN);
    }

    /**
     * 按 pattern 解析出毫秒数，解析不了时为 0
     */
    public static long getLongTime(String time, String pattern) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * time 当天 hour 点整的毫秒数；hour 为 24 即次日 0 点
     */
    public static long getTimes(long time, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar is lenient by default, so hour 24 rolls over to 0:00 of the next day instead of
        // failing.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 一天中的秒数转 "时:分"，如 34200 得 "09:30"
     */
    public static String change(int seconds) {
        // Seconds past 86399 give hours above 23; for example, 90000 gives "25:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds % 3600 / 60);
    }

    /**
     * "时:分" 转一天中的秒数，如 "09:30" 得 34200
     */
    public static int formatTurnSecond(String time) {
        String[] parts = time.trim().split(":");
        // Input without a colon throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
        // NumberFormatException; anything after a second colon is ignored.
        return Integer.parseInt(parts[0].trim()) * 3600 + Integer.parseInt(parts[1].trim()) * 60;
    }

    /**
     * 两个时刻之差，依次为天、时、分、秒
     */
    public static Long[] getDistanceTimes(long from, long to) {
        // The absolute value makes the order of from and to irrelevant; 90061000 ms gives {1, 1,
        // 1, 1}.
        long diff = Math.abs(to - from);
        long day = TimeUnit.MILLISECONDS.toDays(diff);
        long hour = TimeUnit.MILLISECONDS.toHours(diff) % 24;
        long min = TimeUnit.MILLISECONDS.toMinutes(diff) % 60;
        long sec = TimeUnit.MILLISECONDS.toSeconds(diff) % 60;
        return new Long[]{day, hour, min, sec};
    }

    /**
     * end 所在日是否在 start 所在日起的 days 天之内（两头都算），如 days 为 31 时 1 月 1 日到 1 月 31 日为真、到 2 月 1 日为假
     */
    public static boolean isInAfterDay(long start, long end, int days) {
        // When end falls on an earlier day than start, the difference is negative and also counts
        // as within range.
        return daysBetween(start, end) < days;
    }

    public static Date get24HBeforeDate(Date date) {
        // Subtracts exactly 24 hours, which differs from the same clock time yesterday across a
        // daylight-saving change.
        return new Date(date.getTime() - TimeUnit.DAYS.toMillis(1));
    }

    /**
     * 距今天数的说明：今天为 "今日新增"，否则为 "N天前"
     */
    public static String getDayDifference(long time) {
        long days = daysBetween(time, System.currentTimeMillis());
        // A future time gives a negative day count, so it also shows as added today.
        return days <= 0 ? "今日新增" : days + "天前";
    }

    /**
     * 按日比较（只看 yyyy-MM-dd 部分）：date 是否在 thatDate 之前；解析不了时为 false
     */
    public static boolean isBefore(String date, String thatDate) {
        SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.getDefault());
        try {
            return format.parse(date).before(format.parse(thatDate));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 两个时刻所在日相差的天数
     */
    private static long daysBetween(long start, long end) {
        // Rounding absorbs 23-hour and 25-hour days at daylight-saving switches, where the gap
        // between midnights is not a whole multiple of 24 hours.
        return Math.round((getTimes(end, 0) - getTimes(start, 0)) / (double) TimeUnit.DAYS.toMillis(1));
    }
}
