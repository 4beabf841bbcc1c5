/*
 * Mutable bean with no constructor logic; fields stay 0 or null until their setters run, and the
 * day list is stored and returned by reference, not copied.
 */
package com.telvotra.httpservice.model.custom;

import java.util.List;

/**
 * 日历中的一个月: 年, 月与当月的日期列表
 */
public class CalendarEntity {

    private int year;
    private int month;
    private List<Long> dayList;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public List<Long> getDayList() {
        return dayList;
    }

    public void setDayList(List<Long> dayList) {
        this.dayList = dayList;
    }
}
