/*
 * Plain holder pairing a shop id with notice text. Unlike its Parcelable siblings, it cannot be
 * put into an Intent or Bundle directly.
 */
package com.telvotra.httpservice.model.response.shop;

/**
 * 门店公告
 */
public class GetShopNoticeResponse {

    private String shopId;
    private String content;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
