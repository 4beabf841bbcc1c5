/*
 * Carries one shop area's desk statistics (desk total, area id and name, a store status code and
 * its label, a seat-number range, a version string, a template flag and a selection flag) and lets
 * the object pass between Android components as a Parcelable. The getters and setters only store
 * and return values, with no checks. writeToParcel and the Parcel constructor must handle the same
 * ten fields in the same order, and CREATOR connects that constructor to the framework's
 * unparceling.
 */
package com.telvotra.httpservice.model.response.desk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品桌位统计
 */

public class ShopDeskStatisticsResponse implements Parcelable {
    private int deskTotal;//桌位总数
    private long shopAreaId;//区域Id
    private String areaName;//区域名字
    private String usedStatus;//门店状态:0未营业，1营业
    private String usedStatusName;//门店状态名字
    private String version;
    private int seatNumEnd;//座位号结束
    private int seatNumStart;//座位号开始
    /**
     * Starts false on every new instance and is written into the parcel, so a selection set before
     * the object is passed along is kept on the receiving side.
     */
    private boolean isSelected = false;
    private String defaultStatus;//是否自定义模版


    public ShopDeskStatisticsResponse() {
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. A
     * Parcel carries no field names, so adding, removing or reordering a field on only one side
     * shifts every later read and yields wrong values.
     */
    protected ShopDeskStatisticsResponse(Parcel in) {
        deskTotal = in.readInt();
        shopAreaId = in.readLong();
        areaName = in.readString();
        usedStatus = in.readString();
        usedStatusName = in.readString();
        version = in.readString();
        seatNumEnd = in.readInt();
        seatNumStart = in.readInt();
        // The flag travels as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        isSelected = in.readByte() != 0;
        defaultStatus = in.readString();
    }

    public int getDeskTotal() {
        return deskTotal;
    }

    public void setDeskTotal(int deskTotal) {
        this.deskTotal = deskTotal;
    }

    public long getShopAreaId() {
        return shopAreaId;
    }

    public void setShopAreaId(long shopAreaId) {
        this.shopAreaId = shopAreaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getUsedStatus() {
        return usedStatus;
    }

    public void setUsedStatus(String usedStatus) {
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

    public int getSeatNumEnd() {
        return seatNumEnd;
    }

    public void setSeatNumEnd(int seatNumEnd) {
        this.seatNumEnd = seatNumEnd;
    }

    public int getSeatNumStart() {
        return seatNumStart;
    }

    public void setSeatNumStart(int seatNumStart) {
        this.seatNumStart = seatNumStart;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(String defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is int, long, four strings, two ints with seatNumEnd before
        // seatNumStart, a byte, then a string; the Parcel constructor mirrors it read for read.
        dest.writeInt(this.deskTotal);
        dest.writeLong(this.shopAreaId);
        dest.writeString(this.areaName);
        dest.writeString(this.usedStatus);
        dest.writeString(this.usedStatusName);
        dest.writeString(this.version);
        dest.writeInt(this.seatNumEnd);
        dest.writeInt(this.seatNumStart);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.defaultStatus);
    }

    /**
     * Android calls createFromParcel to rebuild an object from a Parcel, and newArray when it
     * needs a typed array, for example when it unparcels an array of these.
     */
    public static final Parcelable.Creator<ShopDeskStatisticsResponse> CREATOR = new Parcelable.Creator<ShopDeskStatisticsResponse>() {
        @Override
        public ShopDeskStatisticsResponse createFromParcel(Parcel source) {
            return new ShopDeskStatisticsResponse(source);
        }

        @Override
        public ShopDeskStatisticsResponse[] newArray(int size) {
            return new ShopDeskStatisticsResponse[size];
        }
    };
}
