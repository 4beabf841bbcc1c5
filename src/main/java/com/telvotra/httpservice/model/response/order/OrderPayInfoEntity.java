/*
 * Summarises payment for an order as a Parcelable. It holds the benefit, needed, paid and total
 * amounts, the benefit and payment type names, the cashier, the pay time, a serial number, and the
 * list of individual payment flows. Amount getters return 0 for unset values, while toString and
 * the parcel carry the raw nulls. writeToParcel and the protected Parcel constructor share one
 * field order. Each OrderPayFlowEntity in payFlowList is written and rebuilt by its own Parcelable
 * code inside this parcel.
 */
package com.telvotra.httpservice.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 下单支付信息
 */
public class OrderPayInfoEntity implements Parcelable {

    private Integer benefitAmount;
    /**
     * Declared as ArrayList, which matches what createStringArrayList returns in the Parcel
     * constructor; a null list is written and read back as null.
     */
    private ArrayList<String> benefitType;
    private String cashierName;
    private Integer needAmount;
    private Integer payAmount;
    private String payTime;
    private ArrayList<String> paymentTypeName;
    private Integer totalAmount;
    private String snNum;
    /**
     * Each element is parceled with writeTypedList and restored through
     * OrderPayFlowEntity.CREATOR.
     */
    private List<OrderPayFlowEntity> payFlowList;

    @Override
    public String toString() {
        // Shows raw fields, so an unset amount prints as null. Each flow in payFlowList prints as
        // Object's default text, because OrderPayFlowEntity defines no toString.
        return "OrderPayInfoEntity{" +
                "benefitAmount=" + benefitAmount +
                ", benefitType=" + benefitType +
                ", cashierName='" + cashierName + '\'' +
                ", needAmount=" + needAmount +
                ", payAmount=" + payAmount +
                ", payTime='" + payTime + '\'' +
                ", paymentTypeName=" + paymentTypeName +
                ", totalAmount=" + totalAmount +
                ", snNum='" + snNum + '\'' +
                ", payFlowList=" + payFlowList +
                '}';
    }

    public Integer getBenefitAmount() {

        // Null becomes 0 so callers can add or compare amounts directly: with benefitAmount unset
        // and payAmount 500, the getters give 0 and 500.
        return benefitAmount == null ? 0 : benefitAmount;
    }

    public void setBenefitAmount(Integer benefitAmount) {
        this.benefitAmount = benefitAmount;
    }

    public ArrayList<String> getBenefitType() {
        return benefitType;
    }

    public void setBenefitType(ArrayList<String> benefitType) {
        this.benefitType = benefitType;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public Integer getNeedAmount() {
        return needAmount == null ? 0 : needAmount;
    }

    public void setNeedAmount(Integer needAmount) {
        this.needAmount = needAmount;
    }

    public Integer getPayAmount() {
        return payAmount == null ? 0 : payAmount;
    }

    public void setPayAmount(Integer payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public ArrayList<String> getPaymentTypeName() {
        return paymentTypeName;
    }

    public void setPaymentTypeName(ArrayList<String> paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }

    public Integer getTotalAmount() {
        return totalAmount == null ? 0 : totalAmount;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public List<OrderPayFlowEntity> getPayFlowList() {
        return payFlowList;
    }

    public void setPayFlowList(List<OrderPayFlowEntity> payFlowList) {
        this.payFlowList = payFlowList;
    }

    public OrderPayInfoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format and must match the Parcel constructor exactly;
        // writeValue keeps null Integers distinct from 0.
        dest.writeValue(this.benefitAmount);
        dest.writeStringList(this.benefitType);
        dest.writeString(this.cashierName);
        dest.writeValue(this.needAmount);
        dest.writeValue(this.payAmount);
        dest.writeString(this.payTime);
        dest.writeStringList(this.paymentTypeName);
        dest.writeValue(this.totalAmount);
        dest.writeString(this.snNum);
        // Written last, so it must be read last; writeTypedList records the count and each
        // element's fields but not its class, which is why the reader names
        // OrderPayFlowEntity.CREATOR.
        dest.writeTypedList(this.payFlowList);
    }

    protected OrderPayInfoEntity(Parcel in) {
        // Reads in the same order writeToParcel wrote, so the string lists and the flow list land
        // in the right fields.
        this.benefitAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.benefitType = in.createStringArrayList();
        this.cashierName = in.readString();
        this.needAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payTime = in.readString();
        this.paymentTypeName = in.createStringArrayList();
        this.totalAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.snNum = in.readString();
        this.payFlowList = in.createTypedArrayList(OrderPayFlowEntity.CREATOR);
    }

    public static final Parcelable.Creator<OrderPayInfoEntity> CREATOR = new Parcelable.Creator<OrderPayInfoEntity>() {
        @Override
        public OrderPayInfoEntity createFromParcel(Parcel source) {
            return new OrderPayInfoEntity(source);
        }

        @Override
        public OrderPayInfoEntity[] newArray(int size) {
            return new OrderPayInfoEntity[size];
        }
    };
}
