/*
 * Parameters for creating a run of desks in one request: a name prefix, start and end sequence
 * numbers, a seat count, and the target area and shop IDs. It is a plain mutable bean, so every
 * field is 0 or null until its setter runs.
 */
package com.telvotra.httpservice.model.request.desk;

/**
 * 批量添加座位实体类
 */

public class BatchInsertShopDeskRequest {
    /**
     * 结束顺序号
     */
    private int endIndex;

    /**
     * 名称前缀
     */
    private String namePrefix;

    /**
     * 座位数
     */
    private int seatNum;

    /**
     * 商家分区表ID
     */
    private long shopAreaId;

    /**
     * 商户ID
     */
    private long shopId;

    /**
     * 开始顺序号
     */
    private int startIndex;

    /**
     * Nothing here checks the range, so endIndex and startIndex are sent exactly as they were set.
     */
    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public long getShopAreaId() {
        return shopAreaId;
    }

    public void setShopAreaId(long shopAreaId) {
        this.shopAreaId = shopAreaId;
    }

    public long getShopId() {
        return shopId;
    }

    /**
     * The shop ID is a long here, while Request carries shopId as an int.
     */
    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }
}
