/*
 * Bean of optional goods-list filters: a category ID, explicit goods IDs, a package type and a
 * state type. Nothing is preset, so every field is null until set, and goodsIds is stored by
 * reference rather than copied.
 */
package com.telvotra.httpservice.model.request.merchandise;

import java.util.List;

/**
 * 商品列表通用查询条件
 */
public class CommonGoodsRequest {

    private String categoryId;
    private List<String> goodsIds;
    private String packageType;
    private String stateType;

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

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getStateType() {
        return stateType;
    }

    public void setStateType(String stateType) {
        this.stateType = stateType;
    }
}
