/*
 * Groups a category code and id with a list of CateOrderRequest entries that give goods their new
 * positions. writeTypedList writes each entry through its own writeToParcel, and
 * createTypedArrayList rebuilds the entries with CateOrderRequest.CREATOR, so this class's parcel
 * layout depends on that class's layout.
 */
package com.telvotra.httpservice.model.request.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UpdateGoodsOrderRequest implements Parcelable {
    private String categoryCode;
    private String categoryId;
    /**
     * Each entry pairs a goods id with an order number, and the list is parcelled as a typed list.
     */
    private List<CateOrderRequest> updateGoodsOrderVOS;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public List<CateOrderRequest> getUpdateGoodsOrderVOS() {
        return updateGoodsOrderVOS;
    }

    public void setUpdateGoodsOrderVOS(List<CateOrderRequest> updateGoodsOrderVOS) {
        this.updateGoodsOrderVOS = updateGoodsOrderVOS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryCode);
        dest.writeString(this.categoryId);
        // Writes the element count and then each CateOrderRequest's fields; a null list is written
        // as a negative count and is read back as null.
        dest.writeTypedList(this.updateGoodsOrderVOS);
    }

    public UpdateGoodsOrderRequest() {
    }

    protected UpdateGoodsOrderRequest(Parcel in) {
        this.categoryCode = in.readString();
        this.categoryId = in.readString();
        // Must use CateOrderRequest.CREATOR so that each entry is rebuilt by the same constructor
        // that matches its write order.
        this.updateGoodsOrderVOS = in.createTypedArrayList(CateOrderRequest.CREATOR);
    }

    public static final Parcelable.Creator<UpdateGoodsOrderRequest> CREATOR = new Parcelable.Creator<UpdateGoodsOrderRequest>() {
        @Override
        public UpdateGoodsOrderRequest createFromParcel(Parcel source) {
            return new UpdateGoodsOrderRequest(source);
        }

        @Override
        public UpdateGoodsOrderRequest[] newArray(int size) {
            return new UpdateGoodsOrderRequest[size];
        }
    };
}
