/*
 * Holds a single goods id, reachable both as a public field and through its accessors.
 */
package com.telvotra.httpservice.model.request.merchandise;

public class ChangeGoodsSellStatusRequest {
    public String goodsId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
