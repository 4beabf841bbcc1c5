/*
 * Bundles a list of price adjustment entries with a count and a flag marking whether the change
 * adds or removes. It moves all three values between Android components as a Parcelable.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 自建和系统调价列表的实体
 */

public class CustomAdjustPriceList implements Parcelable {


    /**
     * 调价的数量
     */
    private int amout;
    //是否是增加 默认是删除
    private boolean isPlus = false;

    /**
     * Null until set, and read back as null when a null list was written.
     */
    private List<AdjustPriceEntity> adjustPriceEntities;

    public CustomAdjustPriceList() {
    }

    public int getAmout() {
        return amout;
    }

    /**
     * The count is stored as given and is not tied to the size of adjustPriceEntities.
     */
    public void setAmout(int amout) {
        this.amout = amout;
    }

    public boolean isPlus() {
        return isPlus;
    }

    public void setPlus(boolean plus) {
        isPlus = plus;
    }

    public List<AdjustPriceEntity> getAdjustPriceEntities() {
        return adjustPriceEntities;
    }

    public void setAdjustPriceEntities(List<AdjustPriceEntity> adjustPriceEntities) {
        this.adjustPriceEntities = adjustPriceEntities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amout);
        // The boolean travels as a byte: 1 for true and 0 for false.
        dest.writeByte(this.isPlus ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.adjustPriceEntities);
    }

    protected CustomAdjustPriceList(Parcel in) {
        this.amout = in.readInt();
        // Any non-zero byte reads as true, so only 0 maps back to false.
        this.isPlus = in.readByte() != 0;
        this.adjustPriceEntities = in.createTypedArrayList(AdjustPriceEntity.CREATOR);
    }

    public static final Parcelable.Creator<CustomAdjustPriceList> CREATOR = new Parcelable.Creator<CustomAdjustPriceList>() {
        @Override
        public CustomAdjustPriceList createFromParcel(Parcel source) {
            return new CustomAdjustPriceList(source);
        }

        @Override
        public CustomAdjustPriceList[] newArray(int size) {
            return new CustomAdjustPriceList[size];
        }
    };
}
