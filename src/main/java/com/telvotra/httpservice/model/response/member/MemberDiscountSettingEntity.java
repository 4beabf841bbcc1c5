/*
 * Holds three string settings, parcels them through an Android Parcel, and offers a shallow copy
 * through clone. The copy shares the same String objects, and because strings are immutable, a
 * setter called on one copy leaves the other unchanged.
 */
package com.telvotra.httpservice.model.response.member;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberDiscountSettingEntity implements Parcelable, Cloneable {

    private String memberDiscountTypeEnum;
    private String merchantId;
    private String settingId;

    /**
     * 克隆
     */
    @Override
    public MemberDiscountSettingEntity clone() {
        // super.clone copies every field by reference into a new object of the same runtime class,
        // so cloning a subclass instance yields that subclass. The covariant return type spares
        // callers a cast.
        MemberDiscountSettingEntity sc = null;
        try {
            sc = (MemberDiscountSettingEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return sc;
    }

    @Override
    public String toString() {
        return "MemberDiscountSettingEntity{" +
                "memberDiscountTypeEnum='" + memberDiscountTypeEnum + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", settingId='" + settingId + '\'' +
                '}';
    }

    public String getMemberDiscountTypeEnum() {
        return memberDiscountTypeEnum;
    }

    public void setMemberDiscountTypeEnum(String memberDiscountTypeEnum) {
        this.memberDiscountTypeEnum = memberDiscountTypeEnum;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getSettingId() {
        return settingId;
    }

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order matches the reads in the Parcel constructor: memberDiscountTypeEnum, then
        // merchantId, then settingId. Swapping two lines here silently swaps those values on the
        // receiving side.
        dest.writeString(this.memberDiscountTypeEnum);
        dest.writeString(this.merchantId);
        dest.writeString(this.settingId);
    }

    public MemberDiscountSettingEntity() {
    }

    protected MemberDiscountSettingEntity(Parcel in) {
        this.memberDiscountTypeEnum = in.readString();
        this.merchantId = in.readString();
        this.settingId = in.readString();
    }

    public static final Parcelable.Creator<MemberDiscountSettingEntity> CREATOR = new Parcelable.Creator<MemberDiscountSettingEntity>() {
        @Override
        public MemberDiscountSettingEntity createFromParcel(Parcel source) {
            return new MemberDiscountSettingEntity(source);
        }

        @Override
        public MemberDiscountSettingEntity[] newArray(int size) {
            return new MemberDiscountSettingEntity[size];
        }
    };
}
