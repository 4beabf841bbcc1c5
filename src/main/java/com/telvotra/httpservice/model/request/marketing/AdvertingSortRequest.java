/*
 * One entry of an ad reordering: the ad's ID paired with its sort position. It is Parcelable, so a
 * list of entries can be passed between components.
 */
package com.telvotra.httpservice.model.request.marketing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 热卖广告排序请求
 */
public class AdvertingSortRequest implements Parcelable {

    private long hotSaleAdDetailId;

    private int sort;

    public AdvertingSortRequest() {

    }

    /**
     * Takes the ID as an int and widens it into the long field, so IDs above Integer.MAX_VALUE
     * must go through setHotSaleAdDetailId.
     */
    public AdvertingSortRequest(int hotSaleAdDetailId, int sort) {
        this.hotSaleAdDetailId = hotSaleAdDetailId;
        this.sort = sort;
    }

    public long getHotSaleAdDetailId() {
        return hotSaleAdDetailId;
    }

    public void setHotSaleAdDetailId(long hotSaleAdDetailId) {
        this.hotSaleAdDetailId = hotSaleAdDetailId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Returns 0 because the parcel carries only primitives.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a long and then an int. The Parcel constructor reads them back in that same order
        // and with those same types.
        dest.writeLong(this.hotSaleAdDetailId);
        dest.writeInt(this.sort);
    }

    protected AdvertingSortRequest(Parcel in) {
        this.hotSaleAdDetailId = in.readLong();
        this.sort = in.readInt();
    }

    /**
     * Android looks up this field to recreate entries and to make typed arrays when unparcelling.
     */
    public static final Parcelable.Creator<AdvertingSortRequest> CREATOR = new Parcelable.Creator<AdvertingSortRequest>() {
        @Override
        public AdvertingSortRequest createFromParcel(Parcel source) {
            return new AdvertingSortRequest(source);
        }

        @Override
        public AdvertingSortRequest[] newArray(int size) {
            return new AdvertingSortRequest[size];
        }
    };
}
