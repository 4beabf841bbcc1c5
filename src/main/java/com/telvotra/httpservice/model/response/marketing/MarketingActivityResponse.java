/*
 * Wraps a single bargain activity held as a MarketActivityDetailsResponse so that it can be
 * parceled and printed. writeToParcel nests the inner object's own parcel form, and the Parcel
 * constructor restores it, with null kept as null.
 */
package com.telvotra.httpservice.model.response.marketing;

import android.os.Parcel;
import android.os.Parcelable;

public class MarketingActivityResponse implements Parcelable {
    private MarketActivityDetailsResponse cutPrice;	//议价活动

    public MarketActivityDetailsResponse getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(MarketActivityDetailsResponse cutPrice) {
        this.cutPrice = cutPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the inner class name ahead of its fields, and readParcelable
        // needs the matching class loader to find that class again.
        dest.writeParcelable(this.cutPrice, flags);
    }

    public MarketingActivityResponse() {
    }

    protected MarketingActivityResponse(Parcel in) {
        this.cutPrice = in.readParcelable(MarketActivityDetailsResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<MarketingActivityResponse> CREATOR = new Parcelable.Creator<MarketingActivityResponse>() {
        @Override
        public MarketingActivityResponse createFromParcel(Parcel source) {
            return new MarketingActivityResponse(source);
        }

        @Override
        public MarketingActivityResponse[] newArray(int size) {
            return new MarketingActivityResponse[size];
        }
    };

    @Override
    public String toString() {
        // Uses the inner object's toString, which for MarketActivityDetailsResponse is the default
        // Object form because that class defines none; it prints null when no activity is set.
        return "MarketingActivityResponse{" +
                "cutPrice=" + cutPrice +
                '}';
    }
}
