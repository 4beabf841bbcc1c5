/*
 * Wraps a list of OrderInfo entries for parceling, handing each element's bytes to OrderInfo's own
 * writeToParcel and CREATOR.
 */
package com.telvotra.httpservice.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListResponse implements Parcelable {

    private List<OrderInfo> list;

    public OrderListResponse() {
    }

    public List<OrderInfo> getList() {
        return list;
    }

    public void setList(List<OrderInfo> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a count of -1 and comes back null from createTypedArrayList,
        // while an empty list comes back empty, so callers see null and empty as different
        // results.
        dest.writeTypedList(this.list);
    }

    protected OrderListResponse(Parcel in) {
        this.list = in.createTypedArrayList(OrderInfo.CREATOR);
    }

    public static final Creator<OrderListResponse> CREATOR = new Creator<OrderListResponse>() {
        @Override
        public OrderListResponse createFromParcel(Parcel source) {
            return new OrderListResponse(source);
        }

        @Override
        public OrderListResponse[] newArray(int size) {
            return new OrderListResponse[size];
        }
    };
}
