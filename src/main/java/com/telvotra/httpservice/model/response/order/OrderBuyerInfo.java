/*
 * Holds an order buyer's discount, member id, mobile and user id as a Parcelable bean. The
 * discount is a nullable Integer, parcelled with writeValue and readValue so that null survives,
 * while getDiscount hides null behind 0. The other three fields are plain strings in a fixed
 * parcel order shared by writeToParcel and the Parcel constructor.
 */
package com.telvotra.httpservice.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderBuyerInfo implements Parcelable {
    @Override
    public String toString() {
        // Prints the raw discount field, so an unset discount shows as null here even though
        // getDiscount returns 0.
        return "OrderBuyerInfo{"
                + "discount="
                + discount
                + ", memberId='"
                + memberId
                + '\''
                + ", mobile='"
                + mobile
                + '\''
                + ", userId='"
                + userId
                + '\''
                + '}';
    }

    public Integer getDiscount() {
        // Substitutes 0 when discount is null, so callers of this getter cannot tell an absent
        // discount from a zero one.
        return discount == null ? 0 : discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public OrderBuyerInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the data, which lets a null Integer be written; the
        // constructor must read this value first, before the three strings.
        dest.writeValue(this.discount);
        dest.writeString(this.memberId);
        dest.writeString(this.mobile);
        dest.writeString(this.userId);
    }

    protected OrderBuyerInfo(Parcel in) {
        // The cast keeps null when null was written, so after the round trip getDiscount still
        // falls back to 0.
        this.discount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.memberId = in.readString();
        this.mobile = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<OrderBuyerInfo> CREATOR = new Parcelable.Creator<OrderBuyerInfo>() {
        @Override
        public OrderBuyerInfo createFromParcel(Parcel source) {
            return new OrderBuyerInfo(source);
        }

        @Override
        public OrderBuyerInfo[] newArray(int size) {
            return new OrderBuyerInfo[size];
        }
    };

    private Integer discount;
    private String memberId;
    private String mobile;
    private String userId;
}
