/*
 * Both lists start empty rather than null, so callers can add IDs straight through the getters; a
 * setter replaces the list, and passing null makes the getter return null.
 */
package com.telvotra.httpservice.model.request.merchandise;

import java.util.ArrayList;
import java.util.List;

/**
 * 把商品加入分类
 */
public class Goods2CategoryRequest {

    private List<String> categoryIds = new ArrayList<>();
    private List<String> goodsIds = new ArrayList<>();

    public List<String> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }
}
