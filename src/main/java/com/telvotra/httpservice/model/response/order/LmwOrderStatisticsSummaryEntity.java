/*
 * Plain bean with no Parcelable support that totals orders in two groups, idle and busy, each as
 * an order count, a total amount and an income amount, plus one subsidy total. Per its class
 * comment, the same object also serves as a query, with the two create-time strings bounding the
 * range.
 */
package com.telvotra.httpservice.model.response.order;

/**
 * 平台闲时/忙时订单汇总 (同时用作查询条件, 金额单位: 分)
 */
public class LmwOrderStatisticsSummaryEntity {

    /**
     * Kept as text; the class does no parsing or checking of the format or the order of the two
     * bounds.
     */
    private String startCreateTime;
    private String endCreateTime;
    /**
     * All nine numeric fields are primitive ints, so an unset value reads as 0 and cannot be told
     * apart from a real zero.
     */
    private int totalIdleOrderCount;
    /**
     * Amounts are ints in cents, e.g. 150000 means 1500.00 yuan; the int range caps any single
     * total at 2147483647 cents, about 21.47 million yuan.
     */
    private int totalIdleTotalAmount;
    private int totalIdleIncomeAmount;
    private int totalBusyOrderCount;
    private int totalBusyTotalAmount;
    private int totalBusyIncomeAmount;
    private int totalSubsidyAmount;

    public String getStartCreateTime() {
        return startCreateTime;
    }

    public void setStartCreateTime(String startCreateTime) {
        this.startCreateTime = startCreateTime;
    }

    public String getEndCreateTime() {
        return endCreateTime;
    }

    public void setEndCreateTime(String endCreateTime) {
        this.endCreateTime = endCreateTime;
    }

    public int getTotalIdleOrderCount() {
        return totalIdleOrderCount;
    }

    public void setTotalIdleOrderCount(int totalIdleOrderCount) {
        this.totalIdleOrderCount = totalIdleOrderCount;
    }

    public int getTotalIdleTotalAmount() {
        return totalIdleTotalAmount;
    }

    public void setTotalIdleTotalAmount(int totalIdleTotalAmount) {
        this.totalIdleTotalAmount = totalIdleTotalAmount;
    }

    public int getTotalIdleIncomeAmount() {
        return totalIdleIncomeAmount;
    }

    public void setTotalIdleIncomeAmount(int totalIdleIncomeAmount) {
        this.totalIdleIncomeAmount = totalIdleIncomeAmount;
    }

    public int getTotalBusyOrderCount() {
        return totalBusyOrderCount;
    }

    public void setTotalBusyOrderCount(int totalBusyOrderCount) {
        this.totalBusyOrderCount = totalBusyOrderCount;
    }

    public int getTotalBusyTotalAmount() {
        return totalBusyTotalAmount;
    }

    public void setTotalBusyTotalAmount(int totalBusyTotalAmount) {
        this.totalBusyTotalAmount = totalBusyTotalAmount;
    }

    public int getTotalBusyIncomeAmount() {
        return totalBusyIncomeAmount;
    }

    public void setTotalBusyIncomeAmount(int totalBusyIncomeAmount) {
        this.totalBusyIncomeAmount = totalBusyIncomeAmount;
    }

    public int getTotalSubsidyAmount() {
        return totalSubsidyAmount;
    }

    public void setTotalSubsidyAmount(int totalSubsidyAmount) {
        this.totalSubsidyAmount = totalSubsidyAmount;
    }
}
