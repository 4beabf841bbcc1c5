/*
 * Holds a list of goods ids and one tag id for removing those goods from that tag. It parcels the
 * ids first and the tag second, and the Parcel constructor reads them back in that order.
 */
package com.telvotra.httpservice.model.request.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeleteGoods4TagRequest implements Parcelable {
    /**
     * goodsIds : ["string"]
     * tagId : string
     */

    private List<String> goodsIds;
    private String tagId;

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }

    /**
     * The accessors named getTagIds and setTagIds read and write the one tagId string; no list of
     * tags is stored.
     */
    public String getTagIds() {
        return tagId;
    }

    public void setTagIds(String tagIds) {
        this.tagId = tagIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.goodsIds);
        dest.writeString(this.tagId);
    }

    public DeleteGoods4TagRequest() {
    }

    /**
     * Reads in the same order writeToParcel writes, list then tagId; a mismatch would shift the
     * values between fields.
     */
    protected DeleteGoods4TagRequest(Parcel in) {
        this.goodsIds = in.createStringArrayList();
        this.tagId = in.readString();
    }

    public static final Creator<DeleteGoods4TagRequest> CREATOR = new Creator<DeleteGoods4TagRequest>() {
        @Override
        public DeleteGoods4TagRequest createFromParcel(Parcel source) {
            return new DeleteGoods4TagRequest(source);
        }

        @Override
        public DeleteGoods4TagRequest[] newArray(int size) {
            return new DeleteGoods4TagRequest[size];
        }
    };
}
