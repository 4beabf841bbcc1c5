/*
 * Carries one payment record of an order as a Parcelable, so it can travel inside
 * OrderPayInfoEntity's payFlowList or between Android components. A record holds the amount,
 * cashier, channel and trade numbers, status and refund fields, an external party, and free-text
 * business data. Plain getters and setters expose every field; only getAmount replaces null, with
 * 0. writeToParcel writes the fields in declaration order and the protected Parcel constructor
 * reads them back in that same order. CREATOR builds new instances through that constructor, and
 * the nested account detail is restored through its own Parcelable support.
 */
package com.telvotra.httpservice.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * desc:订单支付流水
 */
public class OrderPayFlowEntity implements Parcelable {

    /**
     * A nested Parcelable written with writeParcelable, which stores its class name alongside it;
     * reading it back uses the PayFlowAccountDetailEntity class loader passed in the Parcel
     * constructor.
     */
    private PayFlowAccountDetailEntity accountDetail;
    /**
     * Integer rather than int so the value can be left unset; getAmount turns that null into 0.
     */
    private Integer amount;
    private String bizType;
    private String cashierId;
    private String cashierName;
    private String channelCode;
    private String innerTradeNo;
    private String orderNo;
    private String outTradeNo;
    private String payFlowType;
    private String payStatus;
    private String paymentTypeCode;
    private String refundEnable;
    private String refundEndTime;
    private String refundStatus;
    private String sceneCode;
    private String tradeTime;
    /**
     * A Long carried with writeValue, so null is kept; its getter returns null unchanged, unlike
     * getAmount.
     */
    private Long externalId;
    private String externalName;
    private String flowMemo;
    /**
     * Stored and parceled as opaque text; nothing in this class parses it.
     */
    private String bizData;

    public String getBizData() {
        return bizData;
    }

    public void setBizData(String bizData) {
        this.bizData = bizData;
    }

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

    public String getFlowMemo() {
        return flowMemo;
    }

    public void setFlowMemo(String flowMemo) {
        this.flowMemo = flowMemo;
    }

    public PayFlowAccountDetailEntity getAccountDetail() {
        return accountDetail;
    }

    public void setAccountDetail(PayFlowAccountDetailEntity accountDetail) {
        this.accountDetail = accountDetail;
    }

    public Integer getAmount() {
        // A record with no amount reports 0, so summing flows never hits a null unboxing; the
        // parcel still carries the original null.
        return amount == null ? 0 : amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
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

    public String getPayFlowType() {
        return payFlowType;
    }

    public void setPayFlowType(String payFlowType) {
        this.payFlowType = payFlowType;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public void setPaymentTypeCode(String paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public String getRefundEnable() {
        return refundEnable;
    }

    public void setRefundEnable(String refundEnable) {
        this.refundEnable = refundEnable;
    }

    public String getRefundEndTime() {
        return refundEndTime;
    }

    public void setRefundEndTime(String refundEndTime) {
        this.refundEndTime = refundEndTime;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }


    public OrderPayFlowEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passing flags on lets the nested account detail follow the same write flags as this
        // object. From here on, each value must be read back by the Parcel constructor at the same
        // position.
        dest.writeParcelable(this.accountDetail, flags);
        dest.writeValue(this.amount);
        dest.writeString(this.bizType);
        dest.writeString(this.cashierId);
        dest.writeString(this.cashierName);
        dest.writeString(this.channelCode);
        dest.writeString(this.innerTradeNo);
        dest.writeString(this.orderNo);
        dest.writeString(this.outTradeNo);
        dest.writeString(this.payFlowType);
        dest.writeString(this.payStatus);
        dest.writeString(this.paymentTypeCode);
        dest.writeString(this.refundEnable);
        dest.writeString(this.refundEndTime);
        dest.writeString(this.refundStatus);
        dest.writeString(this.sceneCode);
        dest.writeString(this.tradeTime);
        // Written after tradeTime and before externalName; the constructor relies on that
        // position.
        dest.writeValue(this.externalId);
        dest.writeString(this.externalName);
        dest.writeString(this.flowMemo);
        dest.writeString(this.bizData);
    }

    protected OrderPayFlowEntity(Parcel in) {
        // The class loader lets the framework find PayFlowAccountDetailEntity when unmarshalling
        // the nested object; the result is null if null was written.
        this.accountDetail = in.readParcelable(PayFlowAccountDetailEntity.class.getClassLoader());
        this.amount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bizType = in.readString();
        this.cashierId = in.readString();
        this.cashierName = in.readString();
        this.channelCode = in.readString();
        this.innerTradeNo = in.readString();
        this.orderNo = in.readString();
        this.outTradeNo = in.readString();
        this.payFlowType = in.readString();
        this.payStatus = in.readString();
        this.paymentTypeCode = in.readString();
        this.refundEnable = in.readString();
        this.refundEndTime = in.readString();
        this.refundStatus = in.readString();
        this.sceneCode = in.readString();
        this.tradeTime = in.readString();
        // The cast must be Long to match the tag writeValue stored; casting the same value to
        // Integer would throw ClassCastException.
        this.externalId = (Long) in.readValue(Long.class.getClassLoader());
        this.externalName = in.readString();
        this.flowMemo = in.readString();
        this.bizData = in.readString();
    }

    /**
     * Also used by OrderPayInfoEntity's Parcel constructor, through createTypedArrayList, to
     * rebuild each flow in its list.
     */
    public static final Parcelable.Creator<OrderPayFlowEntity> CREATOR = new Parcelable.Creator<OrderPayFlowEntity>() {
        @Override
        public OrderPayFlowEntity createFromParcel(Parcel source) {
            return new OrderPayFlowEntity(source);
        }

        @Override
        public OrderPayFlowEntity[] newArray(int size) {
            return new OrderPayFlowEntity[size];
        }
    };
}
