/*
 * Request body pairing a goods ID with an SKU ID; the empty constructor allows reflective creation
 * and the two-argument one fills both fields at once.
 */
package com.telvotra.httpservice.model.request;

/**
 * 直接售卖(不限库存)的商品
 */
public class DirectSellRequest {

    private String goodsId;
    private String skuId;

    public DirectSellRequest() {
    }

    public DirectSellRequest(String goodsId, String skuId) {
        this.goodsId = goodsId;
        this.skuId = skuId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
