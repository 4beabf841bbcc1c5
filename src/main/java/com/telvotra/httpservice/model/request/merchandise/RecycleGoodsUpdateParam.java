/*
 * Describes a recycle-bin update made up of a category id, a goods id list and a
 * recycleShelveType, whose expected values are given by the two constants. The two-argument
 * constructor sets category and type, leaving goodsIds null until setGoodsIds is called. The
 * object parcels category, ids and type in that order, and the Parcel constructor reads them back
 * in the same order.
 */
package com.telvotra.httpservice.model.request.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 回收站修改商品
 */
public class RecycleGoodsUpdateParam implements Parcelable {
    private String categoryId;
    private List<String> goodsIds;
    /**
     * Meant to hold one of the two RECYCLE_ constants below; the setter and constructor accept any
     * string without checking it.
     */
    private String recycleShelveType;

    /**
     * The constants are static, so they are never written to the parcel; only the three instance
     * fields are.
     */
    public static final String RECYCLE_SHELVE_TYPE_ON_SHELVE = "RECYCLE_ON_SHELVE";// 上架
    public static final String RECYCLE_SHELVE_TYPE_OFF_SHELVE = "RECYCLE_OFF_SHELVE";// 下架


    @Override
    public String toString() {
        return "RecycleGoodsUpdateParam{"
                + "categoryId='" + categoryId + '\''
                + ", goodsIds=" + goodsIds
                + ", recycleShelveType='" + recycleShelveType + '\''
                + '}';
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public String getRecycleShelveType() {
        return recycleShelveType;
    }

    public void setRecycleShelveType(String recycleShelveType) {
        this.recycleShelveType = recycleShelveType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeStringList(this.goodsIds);
        dest.writeString(this.recycleShelveType);
    }

    public RecycleGoodsUpdateParam() {
    }

    /**
     * Typical use passes one of the RECYCLE_SHELVE_TYPE_ constants as recycleShelveType, then sets
     * the ids separately.
     */
    public RecycleGoodsUpdateParam(String categoryId, String recycleShelveType) {
        this.categoryId = categoryId;
        this.recycleShelveType = recycleShelveType;
    }

    /**
     * Reads category, then the list, then the type, mirroring writeToParcel; adding a field means
     * adding it at the same position in both methods.
     */
    protected RecycleGoodsUpdateParam(Parcel in) {
        this.categoryId = in.readString();
        this.goodsIds = in.createStringArrayList();
        this.recycleShelveType = in.readString();
    }

    public static final Parcelable.Creator<RecycleGoodsUpdateParam> CREATOR = new Parcelable.Creator<RecycleGoodsUpdateParam>() {
        @Override
        public RecycleGoodsUpdateParam createFromParcel(Parcel source) {
            return new RecycleGoodsUpdateParam(source);
        }

        @Override
        public RecycleGoodsUpdateParam[] newArray(int size) {
            return new RecycleGoodsUpdateParam[size];
        }
    };
}
