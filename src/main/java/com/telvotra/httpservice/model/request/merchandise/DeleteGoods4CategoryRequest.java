/*
 * Pairs one categoryId with the goodsIds to take out of it; both start null and the list is stored
 * by reference.
 */
package com.telvotra.httpservice.model.request.merchandise;

import java.util.List;

/**
 * 从分类中移除商品
 */
public class DeleteGoods4CategoryRequest {

    private String categoryId;
    private List<String> goodsIds;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }
}
