/*
 * Carries home-page totals for orders and merchant members, two amounts in cents and three counts,
 * and parcels the five ints in the same order the Parcel constructor reads them, so the figures
 * can be passed between Android components.
 */
package com.telvotra.httpservice.model.response.reporting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页订单与会员统计 (金额单位: 分)
 */
public class OrderAndMemberStatisticsResponse implements Parcelable {

    private int totalAmount;
    /**
     * The received amount is a separate int from totalAmount; nothing here derives one from the
     * other, e.g. totalAmount 10000 and receiveAmount 8500 are both just stored.
     */
    private int receiveAmount;
    private int orderNum;
    private int totalMerchantMemberNum;
    /**
     * The increase and total member counts are independent ints; the class does not check that the
     * increase is no larger than the total, and unset values read as 0.
     */
    private int increaseMerchantMemberNum;

    public OrderAndMemberStatisticsResponse() {
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(int receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getTotalMerchantMemberNum() {
        return totalMerchantMemberNum;
    }

    public void setTotalMerchantMemberNum(int totalMerchantMemberNum) {
        this.totalMerchantMemberNum = totalMerchantMemberNum;
    }

    public int getIncreaseMerchantMemberNum() {
        return increaseMerchantMemberNum;
    }

    public void setIncreaseMerchantMemberNum(int increaseMerchantMemberNum) {
        this.increaseMerchantMemberNum = increaseMerchantMemberNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five consecutive ints with no tags, so the read side must match this order field by
        // field; a mismatch shifts values silently rather than failing.
        dest.writeInt(this.totalAmount);
        dest.writeInt(this.receiveAmount);
        dest.writeInt(this.orderNum);
        dest.writeInt(this.totalMerchantMemberNum);
        dest.writeInt(this.increaseMerchantMemberNum);
    }

    protected OrderAndMemberStatisticsResponse(Parcel in) {
        this.totalAmount = in.readInt();
        this.receiveAmount = in.readInt();
        this.orderNum = in.readInt();
        this.totalMerchantMemberNum = in.readInt();
        this.increaseMerchantMemberNum = in.readInt();
    }

    public static final Creator<OrderAndMemberStatisticsResponse> CREATOR = new Creator<OrderAndMemberStatisticsResponse>() {
        @Override
        public OrderAndMemberStatisticsResponse createFromParcel(Parcel source) {
            return new OrderAndMemberStatisticsResponse(source);
        }

        @Override
        public OrderAndMemberStatisticsResponse[] newArray(int size) {
            return new OrderAndMemberStatisticsResponse[size];
        }
    };
}
