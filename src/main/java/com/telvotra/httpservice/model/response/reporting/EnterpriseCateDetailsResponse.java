/*
 * Holds one goods line of an enterprise ordering sales breakdown, with the goods name, a sold
 * volume, a settlement price and a settlement amount, and parcels them as one string and three
 * ints.
 */
package com.telvotra.httpservice.model.response.reporting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 企业订餐的商品销售明细 (金额单位: 分)
 */
public class EnterpriseCateDetailsResponse implements Parcelable {

    private String goodsName;
    private int sellVolume;
    private int enterpriseSettlePrice;
    /**
     * Stored as received rather than computed; the class never multiplies sellVolume by
     * enterpriseSettlePrice, so for 3 sold at 1500 cents it simply holds whatever settleAmount it
     * was given, which may or may not be 4500.
     */
    private int settleAmount;

    public EnterpriseCateDetailsResponse() {
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getSellVolume() {
        return sellVolume;
    }

    public void setSellVolume(int sellVolume) {
        this.sellVolume = sellVolume;
    }

    public int getEnterpriseSettlePrice() {
        return enterpriseSettlePrice;
    }

    public void setEnterpriseSettlePrice(int enterpriseSettlePrice) {
        this.enterpriseSettlePrice = enterpriseSettlePrice;
    }

    public int getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(int settleAmount) {
        this.settleAmount = settleAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsName);
        // The three ints follow goodsName in field order; since all are ints, a mismatched read
        // order would swap values without any error.
        dest.writeInt(this.sellVolume);
        dest.writeInt(this.enterpriseSettlePrice);
        dest.writeInt(this.settleAmount);
    }

    protected EnterpriseCateDetailsResponse(Parcel in) {
        this.goodsName = in.readString();
        this.sellVolume = in.readInt();
        this.enterpriseSettlePrice = in.readInt();
        this.settleAmount = in.readInt();
    }

    public static final Creator<EnterpriseCateDetailsResponse> CREATOR = new Creator<EnterpriseCateDetailsResponse>() {
        @Override
        public EnterpriseCateDetailsResponse createFromParcel(Parcel source) {
            return new EnterpriseCateDetailsResponse(source);
        }

        @Override
        public EnterpriseCateDetailsResponse[] newArray(int size) {
            return new EnterpriseCateDetailsResponse[size];
        }
    };
}
