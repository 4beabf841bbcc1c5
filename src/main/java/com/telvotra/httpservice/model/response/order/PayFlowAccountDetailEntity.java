/*
 * Holds the cashier name recorded on a payment flow entry and parcels it as one string, so the
 * write and read sides only have to agree on that single field.
 */
package com.telvotra.httpservice.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付流水的收银信息
 */
public class PayFlowAccountDetailEntity implements Parcelable {

    private String cashierName;

    public PayFlowAccountDetailEntity() {
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cashierName);
    }

    /**
     * Any field added to the class must be read here at the same position where writeToParcel
     * writes it, or the cashier name and the new value will be swapped.
     */
    protected PayFlowAccountDetailEntity(Parcel in) {
        this.cashierName = in.readString();
    }

    public static final Creator<PayFlowAccountDetailEntity> CREATOR = new Creator<PayFlowAccountDetailEntity>() {
        @Override
        public PayFlowAccountDetailEntity createFromParcel(Parcel source) {
            return new PayFlowAccountDetailEntity(source);
        }

        @Override
        public PayFlowAccountDetailEntity[] newArray(int size) {
            return new PayFlowAccountDetailEntity[size];
        }
    };
}
