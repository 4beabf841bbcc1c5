/*
 * Holds the result of changing a shop's desk status (the desk total, a numeric status with its
 * display name, and a version string) and makes it Parcelable so it can be handed between Android
 * components.
 */
package com.telvotra.httpservice.model.response.desk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 门店修改桌位状态返回
 */

public class ShopStatusDeskResponse implements Parcelable {
    private int deskTotal;//桌位总数
    /**
     * This field is an int, while ShopDeskStatisticsResponse keeps its usedStatus as a String, so
     * a value cannot be moved between the two classes without a conversion.
     */
    private int usedStatus;//状态
    private String usedStatusName;//状态名字
    private String version;


    public int getDeskTotal() {
        return deskTotal;
    }

    public void setDeskTotal(int deskTotal) {
        this.deskTotal = deskTotal;
    }

    public int getUsedStatus() {
        return usedStatus;
    }

    public void setUsedStatus(int usedStatus) {
        this.usedStatus = usedStatus;
    }


    public String getUsedStatusName() {
        return usedStatusName;
    }

    public void setUsedStatusName(String usedStatusName) {
        this.usedStatusName = usedStatusName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is two ints followed by two strings, and the Parcel constructor must read
        // them in that same order.
        dest.writeInt(this.deskTotal);
        dest.writeInt(this.usedStatus);
        dest.writeString(this.usedStatusName);
        dest.writeString(this.version);
    }

    public ShopStatusDeskResponse() {
    }

    protected ShopStatusDeskResponse(Parcel in) {
        this.deskTotal = in.readInt();
        this.usedStatus = in.readInt();
        this.usedStatusName = in.readString();
        this.version = in.readString();
    }

    /**
     * Used by the framework to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<ShopStatusDeskResponse> CREATOR = new Parcelable.Creator<ShopStatusDeskResponse>() {
        @Override
        public ShopStatusDeskResponse createFromParcel(Parcel source) {
            return new ShopStatusDeskResponse(source);
        }

        @Override
        public ShopStatusDeskResponse[] newArray(int size) {
            return new ShopStatusDeskResponse[size];
        }
    };
}
