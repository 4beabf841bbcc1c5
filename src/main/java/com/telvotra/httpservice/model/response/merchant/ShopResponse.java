/*
 * Describes one store under a merchant by id and name, and packs both strings into a Parcel so
 * that a bundle or intent can carry the object; they are read back in the order they were written.
 */
package com.telvotra.httpservice.model.response.merchant;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商户下的门店
 */
public class ShopResponse implements Parcelable {

    private String shopId;
    private String shopName;

    public ShopResponse() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopId);
        dest.writeString(this.shopName);
    }

    /**
     * Reads shopId before shopName to mirror writeToParcel; swapping the order on only one side
     * would exchange the two values without any error, and null strings survive the round trip.
     */
    protected ShopResponse(Parcel in) {
        this.shopId = in.readString();
        this.shopName = in.readString();
    }

    public static final Creator<ShopResponse> CREATOR = new Creator<ShopResponse>() {
        @Override
        public ShopResponse createFromParcel(Parcel source) {
            return new ShopResponse(source);
        }

        @Override
        public ShopResponse[] newArray(int size) {
            return new ShopResponse[size];
        }
    };
}
