/*
 * Holds one takeout-platform food item as a plain bean with no Parcelable support, pairing the
 * food's id and name with its SKU list and a selected flag that callers turn on and off through
 * the setters.
 */
package com.telvotra.httpservice.model.response.merchandise;

import java.util.List;

/**
 * 外卖平台的商品
 */
public class TakeoutGoods {

    private String foodId;
    private String foodName;
    /**
     * Kept as the exact list passed in, so it may be null; each entry carries only a SKU id.
     */
    private List<SkusBean> skus;
    private boolean selected;

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public void setSkus(List<SkusBean> skus) {
        this.skus = skus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class SkusBean {

        private String skuId;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }
    }
}
