/*
 * Area add/edit payload that can start empty or be seeded from a ShopAreaResponse before its
 * values are changed through the setters.
 */
package com.telvotra.httpservice.model.request.desk;

import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;

/**
 * 新增修改分区请求信息
 */

public class ShopAreaRequest {
    /**
     * 商户ID
     */
    private long shopId;

    /**
     * areaName
     */
    private String areaName;
    /**
     * id
     */
    private long shopAreaId;

    /**
     * 版本
     */
    private String version;

    /**
     * 开台费
     */
    private int teaSeatFee;


    /**
     * Copies only the name, area ID and fee from the response. shopId stays 0 and version stays
     * null.
     */
    public ShopAreaRequest(ShopAreaResponse response) {
        areaName = response.getAreaName();
        shopAreaId = response.getShopAreaId();
        teaSeatFee = response.getTeaSeatFee();
    }

    /**
     * Every field keeps its default of 0 or null until a setter runs.
     */
    public ShopAreaRequest() {
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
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

    public int getTeaSeatFee() {
        return teaSeatFee;
    }

    public void setTeaSeatFee(int teaSeatFee) {
        this.teaSeatFee = teaSeatFee;
    }
}
