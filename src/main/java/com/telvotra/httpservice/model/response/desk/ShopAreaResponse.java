/*
 * Represents a shop area: its name, a status string, shop and area ids, a tea-seat fee, an
 * optional desk count and a local selection flag. It is parceled field by field in a fixed order.
 * isDefaultStatus compares the status with STATUS_DEFAULT, and getDeskTotal turns a missing count
 * into 0.
 */
package com.telvotra.httpservice.model.response.desk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ShopAreaResponse implements Parcelable {
    private String areaName;
    private String defaultStatus;
    private long shopAreaId;
    private int shopId;
    private int teaSeatFee;
    /**
     * Boxed, so a missing count stays null in the field and in the parcel; only getDeskTotal maps
     * it to 0.
     */
    private Integer deskTotal;

    public static final String STATUS_DEFAULT = "DEFAULT";
    public static final String STATUS_CUSTOM = "CUSTOM";

    /**
     * Parceled as one byte, 1 for true and 0 for false, after every other field.
     */
    private boolean selected = false;

    public ShopAreaResponse() {
    }

    protected ShopAreaResponse(Parcel in) {
        this.areaName = in.readString();
        this.defaultStatus = in.readString();
        this.shopAreaId = in.readLong();
        this.shopId = in.readInt();
        this.teaSeatFee = in.readInt();
        this.deskTotal = (Integer) in.readValue(Integer.class.getClassLoader());
        // Any non-zero byte means true, matching the 1/0 that writeToParcel writes.
        this.selected = in.readByte() != 0;
    }

    public int getDeskTotal() {
        return deskTotal == null ? 0 : deskTotal;
    }

    /**
     * Takes a primitive int, so once set through here the count can no longer become null.
     */
    public void setDeskTotal(int deskTotal) {
        this.deskTotal = deskTotal;
    }

    public boolean isDefaultStatus() {
        // TextUtils.equals accepts null, so a missing status gives false instead of throwing; the
        // match is exact and case-sensitive, so "default" does not count.
        return TextUtils.equals(defaultStatus, STATUS_DEFAULT);
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(String defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public long getShopAreaId() {
        return shopAreaId;
    }

    public void setShopAreaId(long shopAreaId) {
        this.shopAreaId = shopAreaId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getTeaSeatFee() {
        return teaSeatFee;
    }

    public void setTeaSeatFee(int teaSeatFee) {
        this.teaSeatFee = teaSeatFee;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.areaName);
        dest.writeString(this.defaultStatus);
        dest.writeLong(this.shopAreaId);
        dest.writeInt(this.shopId);
        dest.writeInt(this.teaSeatFee);
        // writeValue keeps a null count as null across the parcel, which is why the constructor
        // reads it with readValue.
        dest.writeValue(this.deskTotal);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ShopAreaResponse> CREATOR = new Creator<ShopAreaResponse>() {
        @Override
        public ShopAreaResponse createFromParcel(Parcel source) {
            return new ShopAreaResponse(source);
        }

        @Override
        public ShopAreaResponse[] newArray(int size) {
            return new ShopAreaResponse[size];
        }
    };
}
