/*
 * Holds one payment entry linked to an order: the amount, business and payment type codes with
 * display names, trade numbers, pay status, refund fields, scene code, trade time and order ids.
 * It carries that entry through an Android Parcel. amount is the one boxed field; it is written
 * with writeValue so null survives, and getAmount reports null as 0 without changing the stored
 * value. writeToParcel and the Parcel constructor list all eighteen fields in the same order, and
 * that order is the only thing tying each read to its write.
 */
package com.telvotra.httpservice.model.response.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消费详情 支付流水  消费记录支付流水
 */
public class PayFlowResponse implements Parcelable {

    /**
     * Boxed so an absent amount can be held as null; code that reads the raw field needs a null
     * check, which getAmount already supplies.
     */
    private Integer amount;
    private String bizType;
    private String bizTypeName;
    private String channelCode;
    private String id;
    private String innerTradeNo;
    private String orderNo;
    private String outTradeNo;
    /**
     * Status, type and refund values are kept as raw Strings; this class neither parses nor checks
     * them, so interpreting a value such as refundEnable is left to callers.
     */
    private String payFlowType;
    private String payStatus;
    private String paymentTypeCode;
    private String paymentTypeCodeName;
    private String refundEnable;
    private String refundEndTime;
    private String refundStatus;
    private String sceneCode;
    private String tradeTime;
    /**
     * orderId is a separate string from orderNo and is parcelled after every other field.
     */
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getAmount() {
        // A conditional mixing int and Integer has type int, so null becomes 0 and any other value
        // is unboxed and reboxed; an entry built with the no-argument constructor therefore
        // reports an amount of 0.
        return amount==null?0:amount;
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

    public String getBizTypeName() {
        return bizTypeName;
    }

    public void setBizTypeName(String bizTypeName) {
        this.bizTypeName = bizTypeName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPaymentTypeCodeName() {
        return paymentTypeCodeName;
    }

    public void setPaymentTypeCodeName(String paymentTypeCodeName) {
        this.paymentTypeCodeName = paymentTypeCodeName;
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

    /**
     * Leaves every field null; getAmount still returns 0.
     */
    public PayFlowResponse() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because only Strings and one boxed Integer are written, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // amount is the only value written with writeValue, which adds a type tag before it. It
        // must be read with readValue at the head; readInt here would return the tag and shift
        // every string after it.
        dest.writeValue(this.amount);
        dest.writeString(this.bizType);
        dest.writeString(this.bizTypeName);
        dest.writeString(this.channelCode);
        dest.writeString(this.id);
        dest.writeString(this.innerTradeNo);
        dest.writeString(this.orderNo);
        dest.writeString(this.outTradeNo);
        dest.writeString(this.payFlowType);
        dest.writeString(this.payStatus);
        dest.writeString(this.paymentTypeCode);
        dest.writeString(this.paymentTypeCodeName);
        dest.writeString(this.refundEnable);
        dest.writeString(this.refundEndTime);
        dest.writeString(this.refundStatus);
        dest.writeString(this.sceneCode);
        dest.writeString(this.tradeTime);
        // orderId is written last and read last, so a new field has to be added after it on both
        // sides.
        dest.writeString(this.orderId);
    }

    protected PayFlowResponse(Parcel in) {
        // readValue yields null when a null marker was written and an Integer otherwise; the cast
        // assumes nothing else was written at this position.
        this.amount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bizType = in.readString();
        this.bizTypeName = in.readString();
        this.channelCode = in.readString();
        this.id = in.readString();
        this.innerTradeNo = in.readString();
        this.orderNo = in.readString();
        this.outTradeNo = in.readString();
        this.payFlowType = in.readString();
        this.payStatus = in.readString();
        this.paymentTypeCode = in.readString();
        this.paymentTypeCodeName = in.readString();
        this.refundEnable = in.readString();
        this.refundEndTime = in.readString();
        this.refundStatus = in.readString();
        this.sceneCode = in.readString();
        this.tradeTime = in.readString();
        this.orderId = in.readString();
    }

    /**
     * Kept public static final and named CREATOR so the platform can find it when rebuilding
     * entries; newArray serves arrays of entries.
     */
    public static final Creator<PayFlowResponse> CREATOR = new Creator<PayFlowResponse>() {
        @Override
        public PayFlowResponse createFromParcel(Parcel source) {
            return new PayFlowResponse(source);
        }

        @Override
        public PayFlowResponse[] newArray(int size) {
            return new PayFlowResponse[size];
        }
    };
}
