/*
 * Carries one per-payment-type row of a report: a type code, names, an amount, a count, a report
 * date and a time range, each with plain getters and setters. Instances order by reportDate
 * through compareTo, so a sorted list runs from earliest to latest date. To pass between Android
 * components, the object writes its eight fields to a Parcel and reads them back in a matching
 * constructor. CREATOR is the entry point the platform uses to rebuild it.
 */
package com.telvotra.httpservice.model.response.reporting;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * 按支付方式的统计 (同时用作支付流水的查询条件, 金额单位: 分), 按日期排序
 */
public class PaymentReportResponse implements Comparable<PaymentReportResponse>, Parcelable {

    private int paymentTypeCode;
    private String payName;
    private String externalName;
    private int payAmount;
    private int payNums;
    /**
     * Only field used by compareTo; the other fields play no part in ordering.
     */
    private long reportDate;
    private String startTime;
    private String endTime;

    public PaymentReportResponse() {
    }

    /**
     * Sets only the type code; every other field keeps its default (0, 0L or null) until a setter
     * runs.
     */
    public PaymentReportResponse(int paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public int getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public void setPaymentTypeCode(int paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getExternalName() {
        return externalName;
    }

    public void setExternalName(String externalName) {
        this.externalName = externalName;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public int getPayNums() {
        return payNums;
    }

    public void setPayNums(int payNums) {
        this.payNums = payNums;
    }

    public long getReportDate() {
        return reportDate;
    }

    public void setReportDate(long reportDate) {
        this.reportDate = reportDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public int compareTo(@NonNull PaymentReportResponse o) {
        // Long.compare avoids the overflow a subtraction cast to int could hit. For example, 100
        // vs 200 gives -1 and equal dates give 0, so a stable sort keeps such rows in their input
        // order.
        return Long.compare(reportDate, o.reportDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and types here must match the Parcel constructor exactly. Swapping payAmount and
        // payNums on one side only would silently exchange their values, since both are ints.
        dest.writeInt(this.paymentTypeCode);
        dest.writeString(this.payName);
        dest.writeString(this.externalName);
        dest.writeInt(this.payAmount);
        dest.writeInt(this.payNums);
        dest.writeLong(this.reportDate);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
    }

    protected PaymentReportResponse(Parcel in) {
        this.paymentTypeCode = in.readInt();
        this.payName = in.readString();
        this.externalName = in.readString();
        this.payAmount = in.readInt();
        this.payNums = in.readInt();
        this.reportDate = in.readLong();
        this.startTime = in.readString();
        this.endTime = in.readString();
    }

    public static final Creator<PaymentReportResponse> CREATOR = new Creator<PaymentReportResponse>() {
        @Override
        public PaymentReportResponse createFromParcel(Parcel source) {
            return new PaymentReportResponse(source);
        }

        @Override
        public PaymentReportResponse[] newArray(int size) {
            return new PaymentReportResponse[size];
        }
    };
}
