/*
 * Holds four strings for an order's desk (areaDeskId, areaDeskName, customDeskNumber and
 * orderSort) as a Parcelable bean. writeToParcel and the Parcel constructor share one field order,
 * and CREATOR rebuilds instances for the platform. No field is validated or converted, and
 * toString quotes each value for logging.
 */
package com.telvotra.httpservice.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDeskInfo implements Parcelable {
    @Override
    public String toString() {
        // Every field is wrapped in quotes, so an unset field prints as 'null' and an empty one
        // prints as ''.
        return "OrderDeskInfo{"
                + "areaDeskId='"
                + areaDeskId
                + '\''
                + ", areaDeskName='"
                + areaDeskName
                + '\''
                + ", customDeskNumber='"
                + customDeskNumber
                + '\''
                + ", orderSort='"
                + orderSort
                + '\''
                + '}';
    }

    public String getAreaDeskId() {
        return areaDeskId;
    }

    public void setAreaDeskId(String areaDeskId) {
        this.areaDeskId = areaDeskId;
    }

    public String getAreaDeskName() {
        return areaDeskName;
    }

    public void setAreaDeskName(String areaDeskName) {
        this.areaDeskName = areaDeskName;
    }

    public String getCustomDeskNumber() {
        return customDeskNumber;
    }

    public void setCustomDeskNumber(String customDeskNumber) {
        this.customDeskNumber = customDeskNumber;
    }

    public String getOrderSort() {
        // Returned exactly as stored; nothing in this class parses or checks it, even though other
        // fields are ids.
        return orderSort;
    }

    public void setOrderSort(String orderSort) {
        this.orderSort = orderSort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order id, name, custom number, sort; the Parcel constructor must read
        // them in this same sequence, or the values land in the wrong fields.
        dest.writeString(this.areaDeskId);
        dest.writeString(this.areaDeskName);
        dest.writeString(this.customDeskNumber);
        dest.writeString(this.orderSort);
    }

    public OrderDeskInfo() {
    }

    protected OrderDeskInfo(Parcel in) {
        // Null strings come back as null through readString, so a partly filled desk keeps its
        // gaps after parcelling.
        this.areaDeskId = in.readString();
        this.areaDeskName = in.readString();
        this.customDeskNumber = in.readString();
        this.orderSort = in.readString();
    }

    /**
     * newArray only allocates an empty array of the given size; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<OrderDeskInfo> CREATOR = new Parcelable.Creator<OrderDeskInfo>() {
        @Override
        public OrderDeskInfo createFromParcel(Parcel source) {
            return new OrderDeskInfo(source);
        }

        @Override
        public OrderDeskInfo[] newArray(int size) {
            return new OrderDeskInfo[size];
        }
    };

    private String areaDeskId;
    private String areaDeskName;
    private String customDeskNumber;
    private String orderSort;
}
