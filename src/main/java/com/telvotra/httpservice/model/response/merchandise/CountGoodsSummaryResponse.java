/*
 * Holds counts of goods that are off shelf, on shelf and sold out, plus a total and a version
 * string. It only stores and parcels these values: each is filled through its setter or read from
 * a parcel, and no method derives one value from another.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

public class CountGoodsSummaryResponse implements Parcelable {


    /**
     * offShelveCount : 0
     * onShelveCount : 29
     * sellOutCount : 0
     * total : 29
     * version : 20181012175832
     */

    private int offShelveCount;

    private int onShelveCount;

    private int sellOutCount;

    /**
     * Stored separately rather than summed from the other three counts, so nothing here guarantees
     * it equals offShelveCount + onShelveCount + sellOutCount. A caller that needs that relation
     * must check it.
     */
    private int total;

    private String version;

    public int getOffShelveCount() {
        return offShelveCount;
    }

    public void setOffShelveCount(int offShelveCount) {
        this.offShelveCount = offShelveCount;
    }

    public int getOnShelveCount() {
        return onShelveCount;
    }

    public void setOnShelveCount(int onShelveCount) {
        this.onShelveCount = onShelveCount;
    }

    public int getSellOutCount() {
        return sellOutCount;
    }

    public void setSellOutCount(int sellOutCount) {
        this.sellOutCount = sellOutCount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public CountGoodsSummaryResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four ints in declaration order, then the version string, and the Parcel constructor
        // reads them in the same order. Swapping two int writes would silently swap the counts on
        // the receiving side.
        dest.writeInt(this.offShelveCount);
        dest.writeInt(this.onShelveCount);
        dest.writeInt(this.sellOutCount);
        dest.writeInt(this.total);
        dest.writeString(this.version);
    }

    protected CountGoodsSummaryResponse(Parcel in) {
        this.offShelveCount = in.readInt();
        this.onShelveCount = in.readInt();
        this.sellOutCount = in.readInt();
        this.total = in.readInt();
        this.version = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<CountGoodsSummaryResponse> CREATOR = new Creator<CountGoodsSummaryResponse>() {
        @Override
        public CountGoodsSummaryResponse createFromParcel(Parcel source) {
            return new CountGoodsSummaryResponse(source);
        }

        @Override
        public CountGoodsSummaryResponse[] newArray(int size) {
            return new CountGoodsSummaryResponse[size];
        }
    };
}
