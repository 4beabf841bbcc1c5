/*
 * Holds one add-on: its id, shop, name, price in fen, how many goods use it, an order value and a
 * selected flag. It is Parcelable, with writeToParcel and the Parcel constructor handling the
 * seven fields in the same order, so a rebuilt copy keeps the selected flag as well.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 加料 (价格单位: 分, size 为使用该加料的商品数)
 */
public class SnackResponse implements Parcelable {

    private String id;
    private String shopId;
    private String name;
    /**
     * price is an int in fen, so 250 is 2.50 yuan. No check is made for negative values.
     */
    private int price;
    /**
     * size is not a collection length but a count of goods using this add-on; it defaults to 0.
     */
    private int size;
    private int order;
    private boolean selected;

    public SnackResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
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
        dest.writeString(this.id);
        dest.writeString(this.shopId);
        dest.writeString(this.name);
        dest.writeInt(this.price);
        dest.writeInt(this.size);
        dest.writeInt(this.order);
        // The flag is written as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the seven values in exactly the order writeToParcel wrote them; adding a field on only
     * one side misaligns every value after it.
     */
    protected SnackResponse(Parcel in) {
        this.id = in.readString();
        this.shopId = in.readString();
        this.name = in.readString();
        this.price = in.readInt();
        this.size = in.readInt();
        this.order = in.readInt();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<SnackResponse> CREATOR = new Creator<SnackResponse>() {
        @Override
        public SnackResponse createFromParcel(Parcel source) {
            return new SnackResponse(source);
        }

        @Override
        public SnackResponse[] newArray(int size) {
            return new SnackResponse[size];
        }
    };
}
