/*
 * Ties a logo picture ID to a shop and merchant, all three as Strings; the no-argument constructor
 * leaves them null, and the three-argument one sets them in one step.
 */
package com.telvotra.httpservice.model.request.merchant;

/**
 * 修改门店Logo
 */
public class ShopLogoRequest {

    private String logoPicId;
    private String shopId;
    private String merchantId;

    public ShopLogoRequest() {
    }

    /**
     * Argument order is logoPicId, shopId, merchantId; swapping two of them still compiles since
     * all are Strings.
     */
    public ShopLogoRequest(String logoPicId, String shopId, String merchantId) {
        this.logoPicId = logoPicId;
        this.shopId = shopId;
        this.merchantId = merchantId;
    }

    public String getLogoPicId() {
        return logoPicId;
    }

    public void setLogoPicId(String logoPicId) {
        this.logoPicId = logoPicId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
