/*
 * Holds a shop's seat summary (desk total, first and last seat numbers and a version string) with
 * plain accessors, and with Parcelable support so it can be placed in an Intent or Bundle.
 */
package com.telvotra.httpservice.model.response.desk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 查询门店座位信息
 */

public class ShopSeatNumDeskResponse implements Parcelable {
    private int deskTotal;//桌位总数
    private int seatNumEnd;//座位号结束
    private int seatNumStart;//座位号开始
    private String version;


    public int getDeskTotal() {
        return deskTotal;
    }

    public void setDeskTotal(int deskTotal) {
        this.deskTotal = deskTotal;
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
        // Writes seatNumEnd before seatNumStart. The Parcel constructor reads them back in that
        // same order, so the two must be changed together or the range comes back swapped.
        dest.writeInt(this.deskTotal);
        dest.writeInt(this.seatNumEnd);
        dest.writeInt(this.seatNumStart);
        dest.writeString(this.version);
    }

    public ShopSeatNumDeskResponse() {
    }

    /**
     * Reads three ints and then one string, which matches writeToParcel exactly; a mismatch would
     * silently mix up the three int fields.
     */
    protected ShopSeatNumDeskResponse(Parcel in) {
        this.deskTotal = in.readInt();
        this.seatNumEnd = in.readInt();
        this.seatNumStart = in.readInt();
        this.version = in.readString();
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * an empty array of the requested size.
     */
    public static final Parcelable.Creator<ShopSeatNumDeskResponse> CREATOR = new Parcelable.Creator<ShopSeatNumDeskResponse>() {
        @Override
        public ShopSeatNumDeskResponse createFromParcel(Parcel source) {
            return new ShopSeatNumDeskResponse(source);
        }

        @Override
        public ShopSeatNumDeskResponse[] newArray(int size) {
            return new ShopSeatNumDeskResponse[size];
        }
    };
}
