/*
 * Records which takeout-platform items are linked to a printer as three string lists of food ids,
 * SKU ids and names, and parcels them as string lists in a fixed order. Nothing in the class ties
 * the lengths of the three lists together; that is left to whoever fills them.
 */
package com.telvotra.httpservice.model.response.printer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 打印机关联的外卖平台商品
 */
public class TakeoutEntity implements Parcelable {

    private List<String> foodIds;
    private List<String> skuIds;
    private List<String> names;

    public TakeoutEntity() {
    }

    public List<String> getFoodIds() {
        return foodIds;
    }

    public void setFoodIds(List<String> foodIds) {
        this.foodIds = foodIds;
    }

    public List<String> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<String> skuIds) {
        this.skuIds = skuIds;
    }

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    /**
     * 已选商品数
     */
    public int getFoodIdsSize() {
        // Counts only foodIds and treats a null list as 0, e.g. two food ids with three SKU ids
        // returns 2.
        return foodIds == null ? 0 : foodIds.size();
    }

    /**
     * Writes the same names field as setNames.
     */
    public void setNamse(List<String> names) {
        this.names = names;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.foodIds);
        dest.writeStringList(this.skuIds);
        dest.writeStringList(this.names);
    }

    protected TakeoutEntity(Parcel in) {
        // createStringArrayList returns null when a null list was written, so a round trip keeps
        // null lists null.
        this.foodIds = in.createStringArrayList();
        this.skuIds = in.createStringArrayList();
        this.names = in.createStringArrayList();
    }

    public static final Creator<TakeoutEntity> CREATOR = new Creator<TakeoutEntity>() {
        @Override
        public TakeoutEntity createFromParcel(Parcel source) {
            return new TakeoutEntity(source);
        }

        @Override
        public TakeoutEntity[] newArray(int size) {
            return new TakeoutEntity[size];
        }
    };
}
