/*
 * Holds one calendar cell's data: the date string, the day number and the money text, plus flags
 * for whether the cell is drawn and whether it is selected; only the two flags have setters.
 */
package com.telvotra.app.widget.calendar;

/**
 * 日历中的一天：日期（yyyy-MM-dd）、几号、当天金额；show 为 false 的是月初补位的空格
 */
public class CalendarResponse {

    private String date;
    private int day;
    private String money;
    private boolean show = true;
    /**
     * Starts false, so no cell begins selected.
     */
    private boolean selected;

    public String getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public String getMoney() {
        return money;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
