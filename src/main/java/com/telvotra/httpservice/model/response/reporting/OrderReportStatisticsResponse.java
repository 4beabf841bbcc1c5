/*
 * Carries a set of int order figures together with a list of PaymentReportResponse entries, and
 * passes them between Android components as a Parcelable. writeToParcel writes the numbers and the
 * list in one fixed order. The Parcel constructor reads them back in that same order and rebuilds
 * the list through PaymentReportResponse.CREATOR. Unlike OrderReportResponse, every amount here is
 * an int rather than a long.
 */
package com.telvotra.httpservice.model.response.reporting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderReportStatisticsResponse implements Parcelable {

    private int benefitAmount;
    private int costAmount;
    private int partRefundNum;
    /**
     * The elements must be Parcelable because writeTypedList flattens each one. A null list is
     * written as a marker and read back as null, while an empty list comes back empty.
     */
    private ArrayList<PaymentReportResponse> paymentReportVOS;
    private int profitAmount;
    private int receivedAmount;
    private int refundAmount;
    private int refundNum;
    private int totalAmount;
    private int totalNum;
    private int validNum;

    /**
     * Prints paymentReportVOS through ArrayList.toString, which calls each element's own toString,
     * so that part of the output depends on PaymentReportResponse.
     */
    @Override
    public String toString() {
        return "OrderReportStatisticsResponse{" +
                "benefitAmount=" + benefitAmount +
                ", costAmount=" + costAmount +
                ", partRefundNum=" + partRefundNum +
                ", paymentReportVOS=" + paymentReportVOS +
                ", profitAmount=" + profitAmount +
                ", receivedAmount=" + receivedAmount +
                ", refundAmount=" + refundAmount +
                ", refundNum=" + refundNum +
                ", totalAmount=" + totalAmount +
                ", totalNum=" + totalNum +
                ", validNum=" + validNum +
                '}';
    }

    public int getBenefitAmount() {
        return benefitAmount;
    }

    public void setBenefitAmount(int benefitAmount) {
        this.benefitAmount = benefitAmount;
    }

    public int getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(int costAmount) {
        this.costAmount = costAmount;
    }

    public int getPartRefundNum() {
        return partRefundNum;
    }

    public void setPartRefundNum(int partRefundNum) {
        this.partRefundNum = partRefundNum;
    }

    public ArrayList<PaymentReportResponse> getPaymentReportVOS() {
        return paymentReportVOS;
    }

    public void setPaymentReportVOS(ArrayList<PaymentReportResponse> paymentReportVOS) {
        this.paymentReportVOS = paymentReportVOS;
    }

    public int getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(int profitAmount) {
        this.profitAmount = profitAmount;
    }

    public int getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(int receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public int getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(int refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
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


    /**
     * Returns 0, which declares no special contents such as file descriptors for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The list is written fourth, between partRefundNum and profitAmount, and the read in the
     * Parcel constructor must happen at the same position. Otherwise the list's length-prefixed
     * data would be read as plain ints, and every later field would come back wrong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.benefitAmount);
        dest.writeInt(this.costAmount);
        dest.writeInt(this.partRefundNum);
        dest.writeTypedList(this.paymentReportVOS);
        dest.writeInt(this.profitAmount);
        dest.writeInt(this.receivedAmount);
        dest.writeInt(this.refundAmount);
        dest.writeInt(this.refundNum);
        dest.writeInt(this.totalAmount);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.validNum);
    }

    /**
     * Leaves every figure at 0 and the list null until the setters fill them.
     */
    public OrderReportStatisticsResponse() {
    }

    /**
     * Matches writeToParcel field by field. createTypedArrayList reads the length that
     * writeTypedList wrote and calls PaymentReportResponse.CREATOR once per element, so that class
     * must also write and read its own fields in matching order.
     */
    protected OrderReportStatisticsResponse(Parcel in) {
        this.benefitAmount = in.readInt();
        this.costAmount = in.readInt();
        this.partRefundNum = in.readInt();
        this.paymentReportVOS = in.createTypedArrayList(PaymentReportResponse.CREATOR);
        this.profitAmount = in.readInt();
        this.receivedAmount = in.readInt();
        this.refundAmount = in.readInt();
        this.refundNum = in.readInt();
        this.totalAmount = in.readInt();
        this.totalNum = in.readInt();
        this.validNum = in.readInt();
    }

    /**
     * This field must stay named CREATOR, because Android looks it up by that name when rebuilding
     * the object, just as is done here for the list elements.
     */
    public static final Creator<OrderReportStatisticsResponse> CREATOR = new Creator<OrderReportStatisticsResponse>() {
        @Override
        public OrderReportStatisticsResponse createFromParcel(Parcel source) {
            return new OrderReportStatisticsResponse(source);
        }

        @Override
        public OrderReportStatisticsResponse[] newArray(int size) {
            return new OrderReportStatisticsResponse[size];
        }
    };
}
