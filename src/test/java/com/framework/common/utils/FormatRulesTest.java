/*
 * Pins the conversion rules of DataUtil, DoubleUtil, DateUtil, ValidateUtil and AppInfo with exact
 * expected values, so a change to any of them shows up here as a changed number or string.
 */
package com.framework.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

/**
 * Money, discount, number and date rules that screens show or send.
 */
public class FormatRulesTest {

    @Test
    public void moneyIsConvertedBetweenFenAndYuanWithoutFloatErrors() {
        // Fen are hundredths of a yuan: 1250 gives "12.50", 5 gives "0.05", and the sign of a
        // negative amount is kept.
        assertEquals("12.50", DataUtil.fen2YuanToString(1250));
        assertEquals("0.05", DataUtil.fen2YuanToString(5));
        assertEquals("-1.50", DataUtil.fen2YuanToString(-150));
        assertEquals("12.5", DataUtil.fen2YuanToStringNoZero(1250));
        assertEquals("12", DataUtil.fen2YuanToStringNoZero(1200));
        assertEquals(12.5, DataUtil.fen2Yuan(1250), 0);
        // 0.29 times 100 in double is just under 29, and 12.345 is stored just under 12.345, so
        // the expected 29 and 1235 show rounding half up from the decimal value, not truncation of
        // the binary product.
        assertEquals(29, DataUtil.yuan2Fen(0.29));
        assertEquals(1235, DataUtil.yuan2Fen(12.345));
        assertEquals(999999, DataUtil.yuan2Fen(9999.99));
    }

    @Test
    public void discountRateIsShownAsTenths() {
        // A rate of 0.85 shows as 8.5 and 0.8 as 8 with no trailing zero; showValueToDiscount
        // turns 8.5 back into 0.85.
        assertEquals("8.5", DataUtil.discountToString(0.85));
        assertEquals("8", DataUtil.discountToString(0.8));
        assertEquals(0.85, DataUtil.showValueToDiscount(8.5), 0);
    }

    @Test
    public void decimalsAreRoundedAndTrimmed() {
        // 1234 / 5000 to four places is 0.2468; times 100 must be exactly 24.68, since the delta
        // is zero.
        assertEquals(24.68, DoubleUtil.mul(DoubleUtil.div(1234, 5000, 4), 100.0), 0);
        assertEquals(0.33, DoubleUtil.div(1, 3, 2), 0);
        assertEquals("12.50", DoubleUtil.format(12.5));
        assertEquals("2.5", DoubleUtil.formatNoZero(2.50));
        assertEquals("3", DoubleUtil.formatNoZero(3.0));
        assertTrue(DataUtil.isDigitsOnly("9100"));
        // An empty string does not count as digits only.
        assertFalse(DataUtil.isDigitsOnly(""));
        assertFalse(DataUtil.isDigitsOnly("91a"));
    }

    @Test
    public void timeOfDayAndDayRanges() {
        // 34200 seconds is 9 × 3600 + 30 × 60, so "09:30"; 86340 is 23:59 and must survive the
        // round trip.
        assertEquals("09:30", DateUtil.change(34200));
        assertEquals(34200, DateUtil.formatTurnSecond("09:30"));
        assertEquals(86340, DateUtil.formatTurnSecond(DateUtil.change(86340)));

        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.JANUARY, 1, 15, 20, 0);
        // Milliseconds are cleared so start holds a whole minute and the comparisons below are
        // exact.
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        // Offset 0 gives the midnight that starts start's day and 24 the next midnight, so the
        // second argument is hours added to the day's start.
        assertEquals("2024-01-01 00:00", DateUtil.getStringTime(DateUtil.getTimes(start, 0), "yyyy-MM-dd HH:mm"));
        assertEquals("2024-01-02 00:00", DateUtil.getStringTime(DateUtil.getTimes(start, 24), "yyyy-MM-dd HH:mm"));

        // 最多 31 天，两头都算
        day.set(2024, Calendar.JANUARY, 31, 8, 0, 0);
        // An end on the 31st day, counting the start day, is inside the 31-day limit; the next day
        // at the same hour is outside.
        assertTrue(DateUtil.isInAfterDay(start, day.getTimeInMillis(), 31));
        day.set(2024, Calendar.FEBRUARY, 1, 8, 0, 0);
        assertFalse(DateUtil.isInAfterDay(start, day.getTimeInMillis(), 31));

        // Two hours five minutes apart: index 1 holds hours and index 2 minutes.
        Long[] eaten = DateUtil.getDistanceTimes(start, start + (2 * 3600 + 5 * 60) * 1000L);
        assertEquals(2L, (long) eaten[1]);
        assertEquals(5L, (long) eaten[2]);
        assertEquals(start, DateUtil.getLongTime(DateUtil.getStringTime(start)));
        assertTrue(DateUtil.isBefore("2023-12-31", DateUtil.getStringTime(start)));
        // isBefore is strict: the same day is not before.
        assertFalse(DateUtil.isBefore("2024-01-01", DateUtil.getStringTime(start)));
        // Uses the real clock, so "now" must always fall in the current day.
        assertEquals("今日新增", DateUtil.getDayDifference(System.currentTimeMillis()));
    }

    @Test
    public void phoneEmailAndVersionRules() {
        // Eleven digits are required, and a second digit of 2 is refused; ten digits are refused.
        assertTrue(ValidateUtil.isMobileNO("13912345678"));
        assertFalse(ValidateUtil.isMobileNO("12912345678"));
        assertFalse(ValidateUtil.isMobileNO("1391234567"));
        assertTrue(ValidateUtil.emailFormat("shop.owner@example.com"));
        assertFalse(ValidateUtil.emailFormat("shop.owner@example"));
        // "2.3.1" gives 231, the parts' digits joined in order.
        assertEquals(231, AppInfo.getVerCodeByVerName("2.3.1"));
    }
}
