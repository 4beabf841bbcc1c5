/*
 * Carries the name of the staff member who placed an order as a single string, and parcels it so
 * that it can travel inside OrderInfo, which writes it with writeParcelable and reads it back
 * through this class's CREATOR.
 */
package com.telvotra.httpservice.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单的点餐员
 */
public class OrderPersonInfo implements Parcelable {

    /**
     * May be null; writeString and readString keep a null as null.
     */
    private String orderPersonName;

    public OrderPersonInfo() {
    }

    public String getOrderPersonName() {
        return orderPersonName;
    }

    public void setOrderPersonName(String orderPersonName) {
        this.orderPersonName = orderPersonName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderPersonName);
    }

    protected OrderPersonInfo(Parcel in) {
        this.orderPersonName = in.readString();
    }

    public static final Creator<OrderPersonInfo> CREATOR = new Creator<OrderPersonInfo>() {
        @Override
        public OrderPersonInfo createFromParcel(Parcel source) {
            return new OrderPersonInfo(source);
        }

        @Override
        public OrderPersonInfo[] newArray(int size) {
            return new OrderPersonInfo[size];
        }
    };
}
