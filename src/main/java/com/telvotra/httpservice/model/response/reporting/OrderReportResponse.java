/*
 * Holds one row of an order report (amounts, counts, merchant and shop ids, report date and time)
 * and moves it between Android components. writeToParcel writes every field into a Parcel, and
 * CREATOR rebuilds the row by reading the fields back in the same order. Rows sort by the month
 * field through compareTo, so a list of them can be put in month order with Collections.sort. The
 * month and reportDateStr fields sit apart from the other fields, but they are parceled and
 * printed like the rest.
 */
package com.telvotra.httpservice.model.response.reporting;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class OrderReportResponse implements Parcelable, Comparable<OrderReportResponse> {

    /**
     * This is the only amount held as a String, and it is parceled with writeString. A null here
     * survives a round trip, while the long amounts default to 0.
     */
    private String benefitAmount;
    private long costAmount;
    private String merchantId;
    private String merchantName;
    private int partRefundNum;
    private long profitAmount;
    private long receivedAmount;
    private long refundAmount;
    private int refundNum;
    private long reportDate;
    private long reportTime;
    private String shopId;
    private String shopName;
    private long totalAmount;
    private int totalNum;
    private int validNum;


    /**
     * This is the sort key used by compareTo. Nothing in this class derives it from reportDate, so
     * callers must set it before sorting.
     */
    private int month;
    private String reportDateStr;

    /**
     * Sorts rows by month in ascending order. Month 3 against month 7 gives 3 - 7 = -4, so the
     * month-3 row comes first. Rows with equal months compare as 0 even when their other fields
     * differ, so a stable sort keeps them in their incoming order.
     */
    @Override
    public int compareTo(@NonNull OrderReportResponse o) {
        return getMonth() - o.getMonth();
    }

    @Override
    public String toString() {
        return "OrderReportResponse{" +
                "benefitAmount='" + benefitAmount + '\'' +
                ", costAmount=" + costAmount +
                ", merchantId='" + merchantId + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", partRefundNum=" + partRefundNum +
                ", profitAmount=" + profitAmount +
                ", receivedAmount=" + receivedAmount +
                ", refundAmount=" + refundAmount +
                ", refundNum=" + refundNum +
                ", reportDate=" + reportDate +
                ", reportTime=" + reportTime +
                ", shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", totalAmount=" + totalAmount +
                ", totalNum=" + totalNum +
                ", validNum=" + validNum +
                ", month=" + month +
                ", reportDateStr='" + reportDateStr + '\'' +
                '}';
    }

    public String getBenefitAmount() {
        return benefitAmount;
    }

    public void setBenefitAmount(String benefitAmount) {
        this.benefitAmount = benefitAmount;
    }

    public long getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(long costAmount) {
        this.costAmount = costAmount;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getPartRefundNum() {
        return partRefundNum;
    }

    public void setPartRefundNum(int partRefundNum) {
        this.partRefundNum = partRefundNum;
    }

    public long getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(long profitAmount) {
        this.profitAmount = profitAmount;
    }

    public long getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(long receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public long getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(long refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    public long getReportDate() {
        return reportDate;
    }

    public void setReportDate(long reportDate) {
        this.reportDate = reportDate;
    }

    public long getReportTime() {
        return reportTime;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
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

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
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

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getReportDateStr() {
        return reportDateStr;
    }

    public void setReportDateStr(String reportDateStr) {
        this.reportDateStr = reportDateStr;
    }

    /**
     * Returns 0, which declares that no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor must match exactly. A Parcel
     * stores no field names, so adding, removing or reordering a write without the matching read
     * shifts every later value. For example, if the writeInt calls for validNum and month traded
     * places, those two values would come back swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.benefitAmount);
        dest.writeLong(this.costAmount);
        dest.writeString(this.merchantId);
        dest.writeString(this.merchantName);
        dest.writeInt(this.partRefundNum);
        dest.writeLong(this.profitAmount);
        dest.writeLong(this.receivedAmount);
        dest.writeLong(this.refundAmount);
        dest.writeInt(this.refundNum);
        dest.writeLong(this.reportDate);
        dest.writeLong(this.reportTime);
        dest.writeString(this.shopId);
        dest.writeString(this.shopName);
        dest.writeLong(this.totalAmount);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.validNum);
        dest.writeInt(this.month);
        dest.writeString(this.reportDateStr);
    }

    /**
     * Leaves the numbers at 0 and the strings null, so values must be filled in through the
     * setters.
     */
    public OrderReportResponse() {
    }

    /**
     * Reads each value back in the exact order writeToParcel wrote it. It uses readString for the
     * six String fields and readLong or readInt to match each numeric field's type.
     */
    protected OrderReportResponse(Parcel in) {
        this.benefitAmount = in.readString();
        this.costAmount = in.readLong();
        this.merchantId = in.readString();
        this.merchantName = in.readString();
        this.partRefundNum = in.readInt();
        this.profitAmount = in.readLong();
        this.receivedAmount = in.readLong();
        this.refundAmount = in.readLong();
        this.refundNum = in.readInt();
        this.reportDate = in.readLong();
        this.reportTime = in.readLong();
        this.shopId = in.readString();
        this.shopName = in.readString();
        this.totalAmount = in.readLong();
        this.totalNum = in.readInt();
        this.validNum = in.readInt();
        this.month = in.readInt();
        this.reportDateStr = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling, so it must keep
     * that name. createFromParcel hands off to the Parcel constructor, and newArray allocates a
     * typed array of null slots.
     */
    public static final Creator<OrderReportResponse> CREATOR = new Creator<OrderReportResponse>() {
        @Override
        public OrderReportResponse createFromParcel(Parcel source) {
            return new OrderReportResponse(source);
        }

        @Override
        public OrderReportResponse[] newArray(int size) {
            return new OrderReportResponse[size];
        }
    };
}
