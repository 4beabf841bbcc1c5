/*
 * Holds three URL strings for a shop, a desk payment code link and two scan links, behind getters
 * and setters. It is Parcelable: the three strings go into and come out of a Parcel in one fixed
 * order, and CREATOR rebuilds the object on the receiving side.
 */
package com.telvotra.httpservice.model.response.shop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 门店H5二维码地址
 */
public class ShopUrlResponse implements Parcelable {

    private String deskPayCodeUrl;
    private String scavengingNumberUrl;
    private String scavengingOrderUrl;

    /**
     * The no-argument constructor leaves all three URLs null until they are set.
     */
    public ShopUrlResponse() {
    }

    public String getDeskPayCodeUrl() {
        return deskPayCodeUrl;
    }

    public void setDeskPayCodeUrl(String deskPayCodeUrl) {
        this.deskPayCodeUrl = deskPayCodeUrl;
    }

    public String getScavengingNumberUrl() {
        return scavengingNumberUrl;
    }

    public void setScavengingNumberUrl(String scavengingNumberUrl) {
        this.scavengingNumberUrl = scavengingNumberUrl;
    }

    public String getScavengingOrderUrl() {
        return scavengingOrderUrl;
    }

    public void setScavengingOrderUrl(String scavengingOrderUrl) {
        this.scavengingOrderUrl = scavengingOrderUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order deskPayCodeUrl, scavengingNumberUrl, scavengingOrderUrl must match the reads
        // in the Parcel constructor. All three are strings, so a mismatch would pass unnoticed and
        // swap the links.
        dest.writeString(this.deskPayCodeUrl);
        dest.writeString(this.scavengingNumberUrl);
        dest.writeString(this.scavengingOrderUrl);
    }

    protected ShopUrlResponse(Parcel in) {
        this.deskPayCodeUrl = in.readString();
        this.scavengingNumberUrl = in.readString();
        this.scavengingOrderUrl = in.readString();
    }

    public static final Creator<ShopUrlResponse> CREATOR = new Creator<ShopUrlResponse>() {
        @Override
        public ShopUrlResponse createFromParcel(Parcel source) {
            return new ShopUrlResponse(source);
        }

        @Override
        public ShopUrlResponse[] newArray(int size) {
            return new ShopUrlResponse[size];
        }
    };
}
