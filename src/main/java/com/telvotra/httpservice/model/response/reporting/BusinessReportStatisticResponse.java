/*
 * Carries a business report's current figures, amounts in cents and counts of orders and members,
 * alongside the matching figures for yesterday, and parcels all ten ints in one fixed order.
 * Because every field is a primitive int, the Parcel format is simply ten consecutive ints. The
 * writer and the Parcel constructor must list them identically, since a mismatch raises no error
 * and silently shifts values into the wrong fields.
 */
package com.telvotra.httpservice.model.response.reporting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 营业统计 (金额单位: 分)
 */
public class BusinessReportStatisticResponse implements Parcelable {

    /**
     * The first three fields are amounts in cents; totalNum and validNum are counts, and the class
     * does not check that validNum is no more than totalNum.
     */
    private int totalAmount;
    private int receivedAmount;
    private int profitAmount;
    /**
     * Counts are ints, and unset ones read as 0.
     */
    private int totalNum;
    private int validNum;
    private int memberTotalNum;
    /**
     * Yesterday figures are stored as separate ints; the class computes no difference or ratio
     * against today's values, so totalAmount 12000 with yesterdayAmount 10000 leaves the 2000
     * change for the caller to work out.
     */
    private int yesterdayAmount;
    private int yesterdayProfit;
    private int yesterdayValidNum;
    private int yesterdayMemberTotalNum;

    public BusinessReportStatisticResponse() {
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(int receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public int getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(int profitAmount) {
        this.profitAmount = profitAmount;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getValidNum() {
        return validNum;
    }

    public void setValidNum(int validNum) {
        this.validNum = validNum;
    }

    public int getMemberTotalNum() {
        return memberTotalNum;
    }

    public void setMemberTotalNum(int memberTotalNum) {
        this.memberTotalNum = memberTotalNum;
    }

    public int getYesterdayAmount() {
        return yesterdayAmount;
    }

    public void setYesterdayAmount(int yesterdayAmount) {
        this.yesterdayAmount = yesterdayAmount;
    }

    public int getYesterdayProfit() {
        return yesterdayProfit;
    }

    public void setYesterdayProfit(int yesterdayProfit) {
        this.yesterdayProfit = yesterdayProfit;
    }

    public int getYesterdayValidNum() {
        return yesterdayValidNum;
    }

    public void setYesterdayValidNum(int yesterdayValidNum) {
        this.yesterdayValidNum = yesterdayValidNum;
    }

    public int getYesterdayMemberTotalNum() {
        return yesterdayMemberTotalNum;
    }

    public void setYesterdayMemberTotalNum(int yesterdayMemberTotalNum) {
        this.yesterdayMemberTotalNum = yesterdayMemberTotalNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the amounts first, then the counts, then the four yesterday fields; the
        // constructor below reads them in this same sequence.
        dest.writeInt(this.totalAmount);
        dest.writeInt(this.receivedAmount);
        dest.writeInt(this.profitAmount);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.validNum);
        dest.writeInt(this.memberTotalNum);
        dest.writeInt(this.yesterdayAmount);
        dest.writeInt(this.yesterdayProfit);
        dest.writeInt(this.yesterdayValidNum);
        dest.writeInt(this.yesterdayMemberTotalNum);
    }

    /**
     * Reads ten ints back in writeToParcel's order; adding a field means inserting its read at the
     * matching position on both sides.
     */
    protected BusinessReportStatisticResponse(Parcel in) {
        this.totalAmount = in.readInt();
        this.receivedAmount = in.readInt();
        this.profitAmount = in.readInt();
        this.totalNum = in.readInt();
        this.validNum = in.readInt();
        this.memberTotalNum = in.readInt();
        this.yesterdayAmount = in.readInt();
        this.yesterdayProfit = in.readInt();
        this.yesterdayValidNum = in.readInt();
        this.yesterdayMemberTotalNum = in.readInt();
    }

    public static final Creator<BusinessReportStatisticResponse> CREATOR = new Creator<BusinessReportStatisticResponse>() {
        @Override
        public BusinessReportStatisticResponse createFromParcel(Parcel source) {
            return new BusinessReportStatisticResponse(source);
        }

        @Override
        public BusinessReportStatisticResponse[] newArray(int size) {
            return new BusinessReportStatisticResponse[size];
        }
    };
}
