/*
 * Carries one merchant coupon's data as a mutable record that can cross Android component
 * boundaries through a Parcel: its validity window, status codes, face value, spending limit and
 * issued, taken and used counts. Callers fill it through the no-arg constructor and the setters.
 * writeToParcel flattens it, and the Parcel constructor rebuilds it, reading all fourteen fields
 * in the same order and with the same types.
 */
package com.telvotra.httpservice.model.response.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class MerchantCouponInfoEntity implements Parcelable {

    /**
     * These are public string constants for validity state, while effectiveStatus below is an int,
     * so they cannot be assigned to it directly.
     */
    public static final String INVALID = "INVALID";
    public static final String EFFECTIVE = "EFFECTIVE";

    /**
     * beginTime and endTime are kept as raw strings; this class does not parse them or check their
     * order.
     */
    private String beginTime;
    private String cancelStatus;
    private String couponId;
    private String couponName;
    /**
     * Int fields default to 0 when unset, so in this class a zero face value or count cannot be
     * told apart from a missing one.
     */
    private int couponType;
    private int effectiveStatus;
    private String endTime;
    private int faceValue;
    private int limitMoney;
    private String merchantId;
    private String shopId;
    private int tookNum;
    private int totalNum;
    private int usedNum;

    /**
     * Leaves every string null and every int 0 until the setters fill them.
     */
    public MerchantCouponInfoEntity() {
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getCancelStatus() {
        return cancelStatus;
    }

    public void setCancelStatus(String cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getEffectiveStatus() {
        return effectiveStatus;
    }

    public void setEffectiveStatus(int effectiveStatus) {
        this.effectiveStatus = effectiveStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(int faceValue) {
        this.faceValue = faceValue;
    }

    public int getLimitMoney() {
        return limitMoney;
    }

    public void setLimitMoney(int limitMoney) {
        this.limitMoney = limitMoney;
    }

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

    public int getTookNum() {
        return tookNum;
    }

    public void setTookNum(int tookNum) {
        this.tookNum = tookNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getUsedNum() {
        return usedNum;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is four strings, two ints, one string, two ints, two strings and three
        // ints. The Parcel constructor reads the same sequence, and since a Parcel carries no
        // field names, any mismatch assigns values to the wrong fields without an error.
        dest.writeString(this.beginTime);
        dest.writeString(this.cancelStatus);
        dest.writeString(this.couponId);
        dest.writeString(this.couponName);
        dest.writeInt(this.couponType);
        dest.writeInt(this.effectiveStatus);
        dest.writeString(this.endTime);
        dest.writeInt(this.faceValue);
        dest.writeInt(this.limitMoney);
        dest.writeString(this.merchantId);
        dest.writeString(this.shopId);
        dest.writeInt(this.tookNum);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.usedNum);
    }

    /**
     * Reads back what writeToParcel wrote; a string written as null comes back as null.
     */
    protected MerchantCouponInfoEntity(Parcel in) {
        this.beginTime = in.readString();
        this.cancelStatus = in.readString();
        this.couponId = in.readString();
        this.couponName = in.readString();
        this.couponType = in.readInt();
        this.effectiveStatus = in.readInt();
        this.endTime = in.readString();
        this.faceValue = in.readInt();
        this.limitMoney = in.readInt();
        this.merchantId = in.readString();
        this.shopId = in.readString();
        this.tookNum = in.readInt();
        this.totalNum = in.readInt();
        this.usedNum = in.readInt();
    }

    /**
     * Android requires this field under this exact name; newArray only allocates an array of nulls
     * for the framework to fill.
     */
    public static final Creator<MerchantCouponInfoEntity> CREATOR = new Creator<MerchantCouponInfoEntity>() {
        @Override
        public MerchantCouponInfoEntity createFromParcel(Parcel source) {
            return new MerchantCouponInfoEntity(source);
        }

        @Override
        public MerchantCouponInfoEntity[] newArray(int size) {
            return new MerchantCouponInfoEntity[size];
        }
    };
}
