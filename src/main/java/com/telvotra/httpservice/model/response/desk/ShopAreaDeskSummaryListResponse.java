/*
 * Bundles a desk count with three lists of ShopDeskStatisticsResponse entries, held under separate
 * area-desk, area and seat-number-desk keys, and passes them between Android components as a
 * Parcelable. The lists are written as typed lists and rebuilt with
 * ShopDeskStatisticsResponse.CREATOR, so the element type's own parcel format determines what
 * survives the trip.
 */
package com.telvotra.httpservice.model.response.desk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopAreaDeskSummaryListResponse implements Parcelable {
    /**
     * A primitive int, so when a value is absent it stays 0 rather than null, and it is parceled
     * with plain writeInt/readInt.
     */
    private int deskTotal;

    private List<ShopDeskStatisticsResponse> shopAreaDesks;
    private List<ShopDeskStatisticsResponse> shopAreas;
    private List<ShopDeskStatisticsResponse> shopSeatNumDesks;

    public int getDeskTotal() {
        return deskTotal;
    }

    public void setDeskTotal(int deskTotal) {
        this.deskTotal = deskTotal;
    }

    public List<ShopDeskStatisticsResponse> getShopAreaDesks() {
        return shopAreaDesks;
    }

    public void setShopAreaDesks(List<ShopDeskStatisticsResponse> shopAreaDesks) {
        this.shopAreaDesks = shopAreaDesks;
    }

    public List<ShopDeskStatisticsResponse> getShopAreas() {
        return shopAreas;
    }

    public void setShopAreas(List<ShopDeskStatisticsResponse> shopAreas) {
        this.shopAreas = shopAreas;
    }

    public List<ShopDeskStatisticsResponse> getShopSeatNumDesks() {
        return shopSeatNumDesks;
    }

    public void setShopSeatNumDesks(List<ShopDeskStatisticsResponse> shopSeatNumDesks) {
        this.shopSeatNumDesks = shopSeatNumDesks;
    }

    @Override
    public String toString() {
        // The lists are printed through their own toString, so how each entry appears depends on
        // ShopDeskStatisticsResponse.
        return "ShopAreaDeskSummaryListResponse{" +
                "deskTotal=" + deskTotal +
                ", shopAreaDesks=" + shopAreaDesks +
                ", shopAreas=" + shopAreas +
                ", shopSeatNumDesks=" + shopSeatNumDesks +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.deskTotal);
        // writeTypedList writes a length of -1 for a null list, which createTypedArrayList turns
        // back into null; an empty list comes back as an empty list. The three lists must be
        // written in the order the constructor reads them.
        dest.writeTypedList(this.shopAreaDesks);
        dest.writeTypedList(this.shopAreas);
        dest.writeTypedList(this.shopSeatNumDesks);
    }

    public ShopAreaDeskSummaryListResponse() {
    }

    protected ShopAreaDeskSummaryListResponse(Parcel in) {
        this.deskTotal = in.readInt();
        // Each list read back is a newly built ArrayList of newly created entries, not the
        // instance that was written.
        this.shopAreaDesks = in.createTypedArrayList(ShopDeskStatisticsResponse.CREATOR);
        this.shopAreas = in.createTypedArrayList(ShopDeskStatisticsResponse.CREATOR);
        this.shopSeatNumDesks = in.createTypedArrayList(ShopDeskStatisticsResponse.CREATOR);
    }

    public static final Creator<ShopAreaDeskSummaryListResponse> CREATOR = new Creator<ShopAreaDeskSummaryListResponse>() {
        @Override
        public ShopAreaDeskSummaryListResponse createFromParcel(Parcel source) {
            return new ShopAreaDeskSummaryListResponse(source);
        }

        @Override
        public ShopAreaDeskSummaryListResponse[] newArray(int size) {
            return new ShopAreaDeskSummaryListResponse[size];
        }
    };
}
