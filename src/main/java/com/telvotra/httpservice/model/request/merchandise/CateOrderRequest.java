/*
 * Holds one goods id paired with a position number and can travel between Android components as a
 * Parcel. UpdateGoodsOrderRequest carries a list of these and rebuilds each one through CREATOR,
 * so writeToParcel and the Parcel constructor must keep the same field order, goodsId then order.
 */
package com.telvotra.httpservice.model.request.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

public class CateOrderRequest implements Parcelable {
    private String goodsId;
    /**
     * Boxed Integer, so the position can be left null when it is not set.
     */
    private Integer order;

    public CateOrderRequest(String goodsId, Integer order) {
        this.goodsId = goodsId;
        this.order = order;
    }

    @Override
    public String toString() {
        return "CateOrderRequest{"
                + "goodsId='" + goodsId + '\''
                + ", order=" + order
                + '}';
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsId);
        // writeValue writes a type tag ahead of the number, which is what lets readValue return
        // either an Integer or null.
        dest.writeValue(this.order);
    }

    public CateOrderRequest() {
    }

    /**
     * Reads goodsId then order, matching the write order exactly; swapping the two reads would put
     * the wrong bytes into each field.
     */
    protected CateOrderRequest(Parcel in) {
        this.goodsId = in.readString();
        this.order = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<CateOrderRequest> CREATOR = new Parcelable.Creator<CateOrderRequest>() {
        @Override
        public CateOrderRequest createFromParcel(Parcel source) {
            return new CateOrderRequest(source);
        }

        @Override
        public CateOrderRequest[] newArray(int size) {
            return new CateOrderRequest[size];
        }
    };
}
