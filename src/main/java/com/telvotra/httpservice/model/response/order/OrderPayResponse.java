/*
 * Holds the result of an order payment call as a Parcelable: a success flag, opaque business data,
 * and the order's numeric id and number. The parcel order (bizData, orderId, orderNo, result)
 * differs from the field declaration order, so writeToParcel and the Parcel constructor must be
 * changed together. getOrderId reports 0 when no id was set.
 */
package com.telvotra.httpservice.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderPayResponse implements Parcelable {
    private boolean result;
    private String bizData;
    private Integer orderId;
    private String orderNo;

    public String getBizData() {
        return bizData;
    }

    public void setBizData(String bizData) {
        this.bizData = bizData;
    }

    public Integer getOrderId() {
        // Returns 0 instead of null, so a result of 0 can also mean the id is absent.
        return orderId==null?0:orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bizData);
        dest.writeValue(this.orderId);
        dest.writeString(this.orderNo);
        // The flag goes last, as one byte; the constructor reads it last and treats any nonzero
        // byte as true.
        dest.writeByte(this.result ? (byte) 1 : (byte) 0);
    }

    public OrderPayResponse() {
    }

    protected OrderPayResponse(Parcel in) {
        this.bizData = in.readString();
        this.orderId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderNo = in.readString();
        this.result = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OrderPayResponse> CREATOR = new Parcelable.Creator<OrderPayResponse>() {
        @Override
        public OrderPayResponse createFromParcel(Parcel source) {
            return new OrderPayResponse(source);
        }

        @Override
        public OrderPayResponse[] newArray(int size) {
            return new OrderPayResponse[size];
        }
    };
}
