/*
 * Holds one points rule of a merchant as a mutable Parcelable record: a source value, a target
 * value, a credit type, a setting id and an on/off status. writeToParcel and the Parcel
 * constructor move the six fields in one fixed order. Five fields go as ints, and the boolean
 * status is carried as a single byte at the end.
 */
package com.telvotra.httpservice.model.response.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 积分规则
 */

public class IntegralRuleResponse implements Parcelable {

    /**
     * All five numeric values are plain ints that default to 0 when unset; no range checks are
     * made.
     */
    private int targetValue;
    private int creditType;
    private int merchantId;
    private int settingId;
    private int sourceValue;
    /**
     * Stored as a boolean but parcelled as one byte, as shown in writeToParcel.
     */
    private boolean status;

    public int getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(int targetValue) {
        this.targetValue = targetValue;
    }

    public int getCreditType() {
        return creditType;
    }

    public void setCreditType(int creditType) {
        this.creditType = creditType;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public int getSettingId() {
        return settingId;
    }

    public void setSettingId(int settingId) {
        this.settingId = settingId;
    }

    public int getSourceValue() {
        return sourceValue;
    }

    public void setSourceValue(int sourceValue) {
        this.sourceValue = sourceValue;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public IntegralRuleResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.targetValue);
        dest.writeInt(this.creditType);
        dest.writeInt(this.merchantId);
        dest.writeInt(this.settingId);
        dest.writeInt(this.sourceValue);
        // Writes true as byte 1 and false as byte 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads five ints and then one byte, matching writeToParcel; for example, byte 1 restores
     * status as true.
     */
    protected IntegralRuleResponse(Parcel in) {
        this.targetValue = in.readInt();
        this.creditType = in.readInt();
        this.merchantId = in.readInt();
        this.settingId = in.readInt();
        this.sourceValue = in.readInt();
        this.status = in.readByte() != 0;
    }

    public static final Creator<IntegralRuleResponse> CREATOR = new Creator<IntegralRuleResponse>() {
        @Override
        public IntegralRuleResponse createFromParcel(Parcel source) {
            return new IntegralRuleResponse(source);
        }

        @Override
        public IntegralRuleResponse[] newArray(int size) {
            return new IntegralRuleResponse[size];
        }
    };
}
