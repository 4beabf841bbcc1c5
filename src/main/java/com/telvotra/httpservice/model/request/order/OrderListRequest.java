/*
 * Paged order-list query: two ints for paging, one long selectDate and seven String filters. Every
 * field is set through setters; Strings left unset stay null, while the numeric ones read 0.
 */
package com.telvotra.httpservice.model.request.order;

/**
 * 订单列表查询条件
 */
public class OrderListRequest {

    /**
     * Primitive paging fields default to 0, so a request built without setCurrentPage or
     * setPageSize carries 0 for both; whether pages count from 0 or 1 is not decided by this
     * class.
     */
    private int currentPage;
    private int pageSize;
    private String orderStatus;
    private String orderType;
    private String orderSource;
    private String idleStatus;
    /**
     * Kept as a raw long next to the String time range below; this class does no conversion
     * between them.
     */
    private long selectDate;
    private String shopId;
    /**
     * Start and end bounds are separate Strings with no check that start comes before end.
     */
    private String startCreateTime;
    private String endCreateTime;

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

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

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
}
