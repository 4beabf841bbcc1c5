/*
 * Groups the category list and goods list that one request returns together. Both lists have no
 * default, so each stays null until it is set.
 */
package com.telvotra.httpservice.model.response.merchandise;

import java.util.List;

/**
 * <p>用途：网络请求  获取商品和分类的参数实体</p>
 */
public class GoodsAndCategoriesResponse {

    /** 商品分类列表 */
    private List<CategoryResponse> categoryVOs;
    /**  商品列表 */
    private List<MerchandiseResponse> goodsVOs;

    public List<CategoryResponse> getCategoryVOs() {
        return categoryVOs;
    }

    public void setCategoryVOs(List<CategoryResponse> categoryVOs) {
        this.categoryVOs = categoryVOs;
    }

    public List<MerchandiseResponse> getGoodsVOs() {
        return goodsVOs;
    }

    public void setGoodsVOs(List<MerchandiseResponse> goodsVOs) {
        this.goodsVOs = goodsVOs;
    }
}
