/*
 * Describes one order or cashier-payment record, holding amounts, identifiers, shop, terminal and
 * trade time, as a mutable bean that can travel in an Android Parcel. Callers set fields with
 * setters and read them with getters. bizType takes one of the two values named by the constants,
 * though the setter accepts any int. writeToParcel and the Parcel constructor, reached through
 * CREATOR, move all twenty-one fields in one shared order. That order differs from the declaration
 * order, so check any change against writeToParcel rather than the field list.
 */
package com.telvotra.httpservice.model.response.reporting;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderAndPayResponse implements Parcelable {
    //业务类型 1-订单 2-收银
    public static final int BIZ_TYPE_ORDER = 1;
    public static final int BIZ_TYPE_CASHIER = 2;
    //备注
    private String flowMemo;
    //用户id
    private Long externalId;
    private String externalName;
    //实际优惠总额	(非现金及现金的总额)
    private int benefitAmount;
    //业务类型 1-订单 2-收银
    private int bizType;
    //渠道
    private String channelCode;
    //内部交易号
    private String innerTradeNo;
    //商户Id
    private String merchantId;
    private String merchantName;
    //用户手机号
    private String mobile;
    //订单ID
    private String orderId;
    //订单号
    private String orderNo;
    //外部交易号
    private String outTradeNo;
    //付款金额
    private int payAmount;
    //支付方式id
    private int paymentTypeCode;
    //场景
    private String sceneCode;
    //门店Id
    private String shopId;
    //门店名称
    private String shopName;
    //终端编号
    private String snNum;
    //	商品数量/充值金额
    private int totalAmount;
    //交易时间
    private long tradeTime;

    public String getFlowMemo() {
        return flowMemo;
    }

    public void setFlowMemo(String flowMemo) {
        this.flowMemo = flowMemo;
    }

    /**
     * Can return null; unboxing the result into a long throws NullPointerException when externalId
     * was never set.
     */
    public Long getExternalId() {
        return externalId;
    }

    public void setExternalId(Long externalId) {
        this.externalId = externalId;
    }

    public String getExternalName() {
        return externalName;
    }

    public void setExternalName(String externalName) {
        this.externalName = externalName;
    }

    public int getBenefitAmount() {
        return benefitAmount;
    }

    public void setBenefitAmount(int benefitAmount) {
        this.benefitAmount = benefitAmount;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getInnerTradeNo() {
        return innerTradeNo;
    }

    public void setInnerTradeNo(String innerTradeNo) {
        this.innerTradeNo = innerTradeNo;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public int getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public void setPaymentTypeCode(int paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public long getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(long tradeTime) {
        this.tradeTime = tradeTime;
    }

    /**
     * Leaves externalId and every string null and every number at 0 until setters run.
     */
    public OrderAndPayResponse() {
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is externalId, externalName and flowMemo first, then the remaining fields in
     * declaration order. The Parcel constructor must read in that same order, or later values land
     * in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so a null externalId is recorded as null
        // instead of failing the way writeLong would on unboxing.
        dest.writeValue(this.externalId);
        dest.writeString(this.externalName);
        dest.writeString(this.flowMemo);
        dest.writeInt(this.benefitAmount);
        dest.writeInt(this.bizType);
        dest.writeString(this.channelCode);
        dest.writeString(this.innerTradeNo);
        dest.writeString(this.merchantId);
        dest.writeString(this.merchantName);
        dest.writeString(this.mobile);
        dest.writeString(this.orderId);
        dest.writeString(this.orderNo);
        dest.writeString(this.outTradeNo);
        dest.writeInt(this.payAmount);
        dest.writeInt(this.paymentTypeCode);
        dest.writeString(this.sceneCode);
        dest.writeString(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.snNum);
        dest.writeInt(this.totalAmount);
        dest.writeLong(this.tradeTime);
    }

    protected OrderAndPayResponse(Parcel in) {
        // readValue reads back the tag written by writeValue and returns either null or a Long.
        // Since writeToParcel only ever puts a Long or null in this slot, the cast holds.
        this.externalId = (Long) in.readValue(Long.class.getClassLoader());
        this.externalName = in.readString();
        this.flowMemo = in.readString();
        this.benefitAmount = in.readInt();
        this.bizType = in.readInt();
        this.channelCode = in.readString();
        this.innerTradeNo = in.readString();
        this.merchantId = in.readString();
        this.merchantName = in.readString();
        this.mobile = in.readString();
        this.orderId = in.readString();
        this.orderNo = in.readString();
        this.outTradeNo = in.readString();
        this.payAmount = in.readInt();
        this.paymentTypeCode = in.readInt();
        this.sceneCode = in.readString();
        this.shopId = in.readString();
        this.shopName = in.readString();
        this.snNum = in.readString();
        this.totalAmount = in.readInt();
        // tradeTime is the last value written, so it must stay the last value read.
        this.tradeTime = in.readLong();
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild instances from a Parcel.
     * createFromParcel delegates to the protected constructor.
     */
    public static final Parcelable.Creator<OrderAndPayResponse> CREATOR = new Parcelable.Creator<OrderAndPayResponse>() {
        @Override
        public OrderAndPayResponse createFromParcel(Parcel source) {
            return new OrderAndPayResponse(source);
        }

        @Override
        public OrderAndPayResponse[] newArray(int size) {
            // Slots start null; the caller fills them.
            return new OrderAndPayResponse[size];
        }
    };
}
