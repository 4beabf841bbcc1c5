/*
 * Holds one consumption flow entry, mostly as strings with two int amounts, and moves it through
 * an Android Parcel. The nine fields are written and read in declaration order, and CREATOR
 * connects the framework to the protected Parcel constructor.
 */
package com.telvotra.httpservice.model.response.member;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberConsumeFlowEntity implements Parcelable {

    private String innerTradeNo;
    private String memberId;
    private String merchantMemberId;
    private String mobile;
    /**
     * needAmount and payAmount are ints and default to 0, so an unset amount cannot be told apart
     * from a real zero.
     */
    private int needAmount;
    private String orderId;
    private String orderNo;
    /**
     * Kept as a string exactly as set; this class does no date parsing or formatting.
     */
    private String orderTime;
    private int payAmount;

    public String getInnerTradeNo() {
        return innerTradeNo;
    }

    public void setInnerTradeNo(String innerTradeNo) {
        this.innerTradeNo = innerTradeNo;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMerchantMemberId() {
        return merchantMemberId;
    }

    public void setMerchantMemberId(String merchantMemberId) {
        this.merchantMemberId = merchantMemberId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getNeedAmount() {
        return needAmount;
    }

    public void setNeedAmount(int needAmount) {
        this.needAmount = needAmount;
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

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven strings and two ints, in declaration order. The Parcel constructor must read them
        // back with matching types in the same sequence, or every later field shifts.
        dest.writeString(this.innerTradeNo);
        dest.writeString(this.memberId);
        dest.writeString(this.merchantMemberId);
        dest.writeString(this.mobile);
        dest.writeInt(this.needAmount);
        dest.writeString(this.orderId);
        dest.writeString(this.orderNo);
        dest.writeString(this.orderTime);
        dest.writeInt(this.payAmount);
    }

    /**
     * Leaves every string null and both amounts at 0 until setters run.
     */
    public MemberConsumeFlowEntity() {
    }

    protected MemberConsumeFlowEntity(Parcel in) {
        this.innerTradeNo = in.readString();
        this.memberId = in.readString();
        this.merchantMemberId = in.readString();
        this.mobile = in.readString();
        this.needAmount = in.readInt();
        this.orderId = in.readString();
        this.orderNo = in.readString();
        this.orderTime = in.readString();
        this.payAmount = in.readInt();
    }

    /**
     * The framework finds this field by name, so it must remain public, static and named CREATOR.
     */
    public static final Creator<MemberConsumeFlowEntity> CREATOR = new Creator<MemberConsumeFlowEntity>() {
        @Override
        public MemberConsumeFlowEntity createFromParcel(Parcel source) {
            return new MemberConsumeFlowEntity(source);
        }

        @Override
        public MemberConsumeFlowEntity[] newArray(int size) {
            return new MemberConsumeFlowEntity[size];
        }
    };
}
