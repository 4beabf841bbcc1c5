package com.telvotra.app.widget.calendar;

/**
 * 日历格子数据：日期、当天金额、是否选中；show 为 false 的是首行前面的空白占位格
 */
public class CalendarResponse {
    private String date;
    private int day;
    private String money;
    private boolean selected;
    private boolean show = true;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
