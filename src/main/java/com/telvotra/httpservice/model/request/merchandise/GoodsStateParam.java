/*
 * Goods ID with a boxed Long skuId, unlike the String skuId in DirectSellRequest and
 * IncreaseGoodsStockRequest; both fields start null.
 */
package com.telvotra.httpservice.model.request.merchandise;

/**
 * 售罄的商品 (无规格时 skuId 为空)
 */
public class GoodsStateParam {

    private String goodsId;
    private Long skuId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }
}
