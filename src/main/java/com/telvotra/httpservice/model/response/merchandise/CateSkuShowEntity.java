/*
 * Groups a named list of merchandise SKUs with an open/closed flag, and can be sent between
 * Android components as a Parcelable carrying only the name and the SKU list.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 类目sku与商品的实体
 */

public class CateSkuShowEntity implements Parcelable {

    /**
     * Not written to the parcel, so a copy rebuilt through CREATOR always starts closed, whatever
     * the sender's state was.
     */
    private boolean isOpen = false;

    private String name;

    private List<MerchandiseSkuResponse> skuList;

    public CateSkuShowEntity() {
    }

    @Override
    public String toString() {
        return "CateSkuShowEntity{" +
                "name='" + name + '\'' +
                ", skuList=" + skuList +
                ", isOpen=" + isOpen +
                '}';
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MerchandiseSkuResponse> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<MerchandiseSkuResponse> skuList) {
        this.skuList = skuList;
    }

    public CateSkuShowEntity(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeTypedList pairs with createTypedArrayList in the Parcel constructor. A null skuList
        // is written as a null marker and read back as null, while each element is flattened
        // through its own Parcelable code.
        dest.writeTypedList(this.skuList);
    }

    protected CateSkuShowEntity(Parcel in) {
        this.name = in.readString();
        this.skuList = in.createTypedArrayList(MerchandiseSkuResponse.CREATOR);
    }

    public static final Parcelable.Creator<CateSkuShowEntity> CREATOR = new Parcelable.Creator<CateSkuShowEntity>() {
        @Override
        public CateSkuShowEntity createFromParcel(Parcel source) {
            return new CateSkuShowEntity(source);
        }

        @Override
        public CateSkuShowEntity[] newArray(int size) {
            return new CateSkuShowEntity[size];
        }
    };
}
