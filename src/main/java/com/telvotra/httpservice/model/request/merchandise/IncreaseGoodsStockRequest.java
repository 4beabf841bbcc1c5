/*
 * Names one goods and SKU and the amount of stock to add, set through either the three-argument
 * constructor or setters.
 */
package com.telvotra.httpservice.model.request.merchandise;

/**
 * 补充商品库存
 */
public class IncreaseGoodsStockRequest {

    private String goodsId;
    private String skuId;
    /**
     * Primitive, so it reads 0 when only the no-argument constructor is used; no range check is
     * made here.
     */
    private int stock;

    public IncreaseGoodsStockRequest() {
    }

    public IncreaseGoodsStockRequest(String goodsId, String skuId, int stock) {
        this.goodsId = goodsId;
        this.skuId = skuId;
        this.stock = stock;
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

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
