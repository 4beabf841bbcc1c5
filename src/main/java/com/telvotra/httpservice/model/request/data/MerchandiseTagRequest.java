/*
 * Tag payload holding the tag's ID, name, shop and the goods it covers. The three-argument
 * constructor leaves id null, so an edit must call setId; shopId is a boxed Integer and may stay
 * null.
 */
package com.telvotra.httpservice.model.request.data;

import java.util.List;

/**
 * 新增/修改商品标签
 */
public class MerchandiseTagRequest {

    private String id;
    private String name;
    private Integer shopId;
    private List<String> goodsIds;

    public MerchandiseTagRequest() {
    }

    public MerchandiseTagRequest(String name, Integer shopId, List<String> goodsIds) {
        this.name = name;
        this.shopId = shopId;
        // The list is kept by reference, so later changes by the caller show up in this request.
        this.goodsIds = goodsIds;
    }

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

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }
}
