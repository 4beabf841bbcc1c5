/*
 * Holds one member account's identifiers, counters and balance figures and moves them through an
 * Android Parcel. writeToParcel writes the eleven fields in declaration order, and the protected
 * Parcel constructor reads them back in that same order. CREATOR is the entry point the framework
 * uses to call that constructor. All numeric fields are int, so unset values stay 0.
 */
package com.telvotra.httpservice.model.response.member;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberAccountEntity  implements Parcelable{

    /**
     * Ids are kept as strings, while counts and amounts are ints, so any amount above 2147483647
     * cannot be stored in this class.
     */
    private String accountId;
    private int costTimes;
    private String merchantMemberId;
    private String merchantId;
    private int rechargeTimes;
    private int surplusAmount;
    private int surplusCredit;
    private int totalCostAmount;
    private int totalCredit;
    private int totalUseCredit;
    private int currentAmount;

    @Override
    public String toString() {
        // Prints strings inside single quotes and ints bare; a null string prints as 'null' inside
        // the quotes.
        return "MemberAccountEntity{" +
                "accountId='" + accountId + '\'' +
                ", costTimes=" + costTimes +
                ", merchantMemberId='" + merchantMemberId + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", rechargeTimes=" + rechargeTimes +
                ", surplusAmount=" + surplusAmount +
                ", surplusCredit=" + surplusCredit +
                ", totalCostAmount=" + totalCostAmount +
                ", totalCredit=" + totalCredit +
                ", totalUseCredit=" + totalUseCredit +
                '}';
    }

    public int getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(int currentAmount) {
        this.currentAmount = currentAmount;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getCostTimes() {
        return costTimes;
    }

    public void setCostTimes(int costTimes) {
        this.costTimes = costTimes;
    }

    public String getMerchantMemberId() {
        return merchantMemberId;
    }

    public void setMerchantMemberId(String merchantMemberId) {
        this.merchantMemberId = merchantMemberId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public int getRechargeTimes() {
        return rechargeTimes;
    }

    public void setRechargeTimes(int rechargeTimes) {
        this.rechargeTimes = rechargeTimes;
    }

    public int getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(int surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public int getSurplusCredit() {
        return surplusCredit;
    }

    public void setSurplusCredit(int surplusCredit) {
        this.surplusCredit = surplusCredit;
    }

    public int getTotalCostAmount() {
        return totalCostAmount;
    }

    public void setTotalCostAmount(int totalCostAmount) {
        this.totalCostAmount = totalCostAmount;
    }

    public int getTotalCredit() {
        return totalCredit;
    }

    public void setTotalCredit(int totalCredit) {
        this.totalCredit = totalCredit;
    }

    public int getTotalUseCredit() {
        return totalUseCredit;
    }

    public void setTotalUseCredit(int totalUseCredit) {
        this.totalUseCredit = totalUseCredit;
    }

    /**
     * Public no-argument constructor for building instances by hand; ints start at 0 and strings
     * at null.
     */
    public MemberAccountEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must stay identical to the reads in the Parcel constructor. Strings and
        // ints are interleaved, so a misplaced line makes a later readString consume int data, or
        // the reverse.
        dest.writeString(this.accountId);
        dest.writeInt(this.costTimes);
        dest.writeString(this.merchantMemberId);
        dest.writeString(this.merchantId);
        dest.writeInt(this.rechargeTimes);
        dest.writeInt(this.surplusAmount);
        dest.writeInt(this.surplusCredit);
        dest.writeInt(this.totalCostAmount);
        dest.writeInt(this.totalCredit);
        dest.writeInt(this.totalUseCredit);
        // Added at the end of the stream, after totalUseCredit, and the constructor reads it last
        // as well.
        dest.writeInt(this.currentAmount);
    }

    protected MemberAccountEntity(Parcel in) {
        this.accountId = in.readString();
        this.costTimes = in.readInt();
        this.merchantMemberId = in.readString();
        this.merchantId = in.readString();
        this.rechargeTimes = in.readInt();
        this.surplusAmount = in.readInt();
        this.surplusCredit = in.readInt();
        this.totalCostAmount = in.readInt();
        this.totalCredit = in.readInt();
        this.totalUseCredit = in.readInt();
        this.currentAmount = in.readInt();
    }

    /**
     * The framework looks up this field by name when unparceling, so it must remain public, static
     * and named CREATOR; newArray returns an array of the given size holding only nulls.
     */
    public static final Creator<MemberAccountEntity> CREATOR = new Creator<MemberAccountEntity>() {
        @Override
        public MemberAccountEntity createFromParcel(Parcel source) {
            return new MemberAccountEntity(source);
        }

        @Override
        public MemberAccountEntity[] newArray(int size) {
            return new MemberAccountEntity[size];
        }
    };
}
