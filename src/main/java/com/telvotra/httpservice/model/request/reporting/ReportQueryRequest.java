/*
 * Gathers every filter a report query may need into one mutable bean: shop id, two start and end
 * time ranges, order status and source, item types, idle status, a selected date, a top-N limit,
 * paging and a list of email addresses. Each setter stores the reference it is given, so the lists
 * are shared with the caller. No field is derived from or checked against another.
 */
package com.telvotra.httpservice.model.request.reporting;

import java.util.List;

/**
 * 报表查询条件
 */
public class ReportQueryRequest {

    private String shopId;
    private String startTime;
    private String endTime;
    private String startFetchTime;
    private String endFetchTime;
    /**
     * Order status can arrive as a single value here or as several values in orderStatusList. Both
     * are kept, and nothing in this class decides which one takes precedence.
     */
    private String orderStatus;
    private List<String> orderStatusList;
    private String orderSource;
    private List<String> itemTypes;
    private String idleStatus;
    /**
     * selectDate is a primitive long, so an unset date reads as 0 and cannot be told apart from a
     * real zero value.
     */
    private long selectDate;
    /**
     * topN is 0 when unset, and nothing here rejects a zero or negative limit.
     */
    private int topN;
    /**
     * currentPage and pageSize are plain ints that default to 0, and nothing here checks that they
     * are positive.
     */
    private int currentPage;
    private int pageSize;
    private List<String> emails;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartFetchTime() {
        return startFetchTime;
    }

    public void setStartFetchTime(String startFetchTime) {
        this.startFetchTime = startFetchTime;
    }

    public String getEndFetchTime() {
        return endFetchTime;
    }

    public void setEndFetchTime(String endFetchTime) {
        this.endFetchTime = endFetchTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<String> getOrderStatusList() {
        return orderStatusList;
    }

    public void setOrderStatusList(List<String> orderStatusList) {
        this.orderStatusList = orderStatusList;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public List<String> getItemTypes() {
        return itemTypes;
    }

    public void setItemTypes(List<String> itemTypes) {
        this.itemTypes = itemTypes;
    }

    public String getIdleStatus() {
        return idleStatus;
    }

    public void setIdleStatus(String idleStatus) {
        this.idleStatus = idleStatus;
    }

    public long getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(long selectDate) {
        this.selectDate = selectDate;
    }

    public int getTopN() {
        return topN;
    }

    public void setTopN(int topN) {
        this.topN = topN;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<String> getEmails() {
        return emails;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }
}
