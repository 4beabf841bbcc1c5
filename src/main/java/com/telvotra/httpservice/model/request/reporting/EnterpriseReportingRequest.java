/*
 * Holds the filters for an enterprise report query: a shop id plus two time ranges, each stored as
 * a start and end String. Nothing here parses the times or checks them, so an end before its start
 * is passed on unchanged.
 */
package com.telvotra.httpservice.model.request.reporting;

/**
 * 企业报表查询条件
 */
public class EnterpriseReportingRequest {

    private String shopId;
    private String startTime;
    private String endTime;
    /**
     * This fetch-time pair is a separate range from startTime and endTime, and either pair may be
     * left null.
     */
    private String startFetchTime;
    private String endFetchTime;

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
}
