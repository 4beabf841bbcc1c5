/*
 * Holds four string fields, an id, a merchant id, a shop id and a method name, with getters and
 * setters and no logic of its own. It is Parcelable: writeToParcel and the Parcel constructor move
 * the four strings in one fixed order, and CREATOR rebuilds instances and arrays for the platform.
 */
package com.telvotra.httpservice.model.response.shop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 外部收款方式
 */
public class ExPaymentResponse implements Parcelable {

    private String id;
    private String merchantId;
    private String shopId;
    private String methodName;

    public ExPaymentResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString pairs with a readString at the same position in the Parcel constructor;
        // a null field is carried as null and comes back as null.
        dest.writeString(this.id);
        dest.writeString(this.merchantId);
        dest.writeString(this.shopId);
        dest.writeString(this.methodName);
    }

    protected ExPaymentResponse(Parcel in) {
        this.id = in.readString();
        this.merchantId = in.readString();
        this.shopId = in.readString();
        this.methodName = in.readString();
    }

    /**
     * Must stay public static final and named CREATOR, since the Parcelable framework looks it up
     * by that name.
     */
    public static final Creator<ExPaymentResponse> CREATOR = new Creator<ExPaymentResponse>() {
        @Override
        public ExPaymentResponse createFromParcel(Parcel source) {
            return new ExPaymentResponse(source);
        }

        @Override
        public ExPaymentResponse[] newArray(int size) {
            return new ExPaymentResponse[size];
        }
    };
}
