/*
 * Same shape as Goods2CategoryRequest but with tag IDs; both lists start empty, so getters return
 * a usable list and IDs can be added through them directly.
 */
package com.telvotra.httpservice.model.request.merchandise;

import java.util.ArrayList;
import java.util.List;

/**
 * 给商品打标签
 */
public class Goods2TagRequest {

    private List<String> tagIds = new ArrayList<>();
    private List<String> goodsIds = new ArrayList<>();

    public List<String> getTagIds() {
        return tagIds;
    }

    public void setTagIds(List<String> tagIds) {
        this.tagIds = tagIds;
    }

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }
}
