/*
 * Bean with id, name, price and shop, all filled through setters; the Strings are null and price
 * is 0 until set.
 */
package com.telvotra.httpservice.model.request.merchandise;

/**
 * 新增/修改加料 (价格单位: 分)
 */
public class CateChargeRequest {

    private String id;
    private String name;
    /**
     * Integer count of the smallest currency unit, e.g. 3.50 is sent as 350.
     */
    private int price;
    private String shopId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
