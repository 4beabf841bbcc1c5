/*
 * Bean for a one-step purchase carrying merchant and shop IDs, an amount, four int codes for
 * business type and payment channel, scene and type, and a data String.
 */
package com.telvotra.httpservice.model.request.order;

/**
 * 增值服务快捷购买 (下单并支付)
 */
public class QuickBuyRequest {

    private String merchantId;
    private String shopId;
    /**
     * Plain int with no unit or range check in this class.
     */
    private int amount;
    /**
     * The four codes are primitives, so an unset one is 0 rather than null.
     */
    private int bizType;
    private int paymentChannel;
    private int paymentScene;
    private int paymentType;
    /**
     * Carried as one opaque String; this class neither parses nor builds its content.
     */
    private String data;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public int getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(int paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public int getPaymentScene() {
        return paymentScene;
    }

    public void setPaymentScene(int paymentScene) {
        this.paymentScene = paymentScene;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
