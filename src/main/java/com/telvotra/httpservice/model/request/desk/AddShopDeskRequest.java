/*
 * Mutable desk payload with plain getters and setters. It can start empty or be seeded from a
 * ShopDeskDetailsResponse, so an existing desk's values can be sent back after editing.
 */
package com.telvotra.httpservice.model.request.desk;

import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;

/**
 * 添加桌位请求
 */

public class AddShopDeskRequest {
    /**
     * 主键ID
     */
    private long areaDeskId;

    /**
     * 桌号名称
     */
    private String deskName;

    /**
     * mediaId
     */
    private long mediaId;

    /**
     * 座位数
     */
    private String seatNum;

    /**
     * 商户分区表ID
     */
    private long shopAreaId;

    /**
     * 版本
     */
    private String version;

    /**
     * Copies the desk ID, name, media ID and seat count directly. The area ID goes through
     * Long.valueOf and is stored as a primitive long. Version is not copied and stays null until
     * setVersion is called.
     */
    public AddShopDeskRequest(ShopDeskDetailsResponse response) {
        areaDeskId = response.getAreaDeskId();
        deskName = response.getDeskName();
        mediaId = response.getMediaId();
        seatNum = response.getSeatNum();
        shopAreaId = Long.valueOf(response.getShopAreaId());
    }

    /**
     * Numeric IDs start at 0 and strings at null until the setters fill them.
     */
    public AddShopDeskRequest() {
    }

    public long getAreaDeskId() {
        return areaDeskId;
    }

    public void setAreaDeskId(long areaDeskId) {
        this.areaDeskId = areaDeskId;
    }

    public String getDeskName() {
        return deskName;
    }

    public void setDeskName(String deskName) {
        this.deskName = deskName;
    }

    public long getMediaId() {
        return mediaId;
    }

    public void setMediaId(long mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * The seat count is kept as a String here, unlike the int seatNum in
     * BatchInsertShopDeskRequest.
     */
    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public long getShopAreaId() {
        return shopAreaId;
    }

    public void setShopAreaId(long shopAreaId) {
        this.shopAreaId = shopAreaId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
