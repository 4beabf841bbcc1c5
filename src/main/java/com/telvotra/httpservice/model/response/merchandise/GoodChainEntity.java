/*
 * Represents a chain goods template: its id, goods name, media ids, categories and a delete time.
 * It extends BaseCompile and answers getUDID with its own id. It is also Parcelable, with
 * writeToParcel and the Parcel constructor handling the five fields in the same order.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvotra.httpservice.model.response.BaseCompile;

import java.util.ArrayList;
import java.util.List;

/**
 * 连锁商品模板 (回收站中的带删除时间)
 */
public class GoodChainEntity extends BaseCompile implements Parcelable {

    private String id;
    private String goodsName;
    private List<Long> mediaIds;
    private List<CategoryResponse> categories;
    /**
     * deleteTime is a boxed Long, so an absent delete time stays null instead of becoming 0.
     */
    private Long deleteTime;

    public GoodChainEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public List<Long> getMediaIds() {
        return mediaIds;
    }

    public void setMediaIds(List<Long> mediaIds) {
        this.mediaIds = mediaIds;
    }

    public List<CategoryResponse> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryResponse> categories) {
        this.categories = categories;
    }

    public Long getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Long deleteTime) {
        this.deleteTime = deleteTime;
    }

    @Override
    public String getUDID() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.goodsName);
        // writeList stores each Long as a tagged value. On reading, readList fills a freshly
        // created ArrayList, so a null mediaIds comes back as an empty list rather than null.
        dest.writeList(this.mediaIds);
        // writeTypedList uses each CategoryResponse's own writeToParcel, so
        // CategoryResponse.CREATOR must read each category the same way. A null list is read back
        // as null.
        dest.writeTypedList(this.categories);
        dest.writeValue(this.deleteTime);
    }

    protected GoodChainEntity(Parcel in) {
        this.id = in.readString();
        this.goodsName = in.readString();
        this.mediaIds = new ArrayList<Long>();
        in.readList(this.mediaIds, Long.class.getClassLoader());
        this.categories = in.createTypedArrayList(CategoryResponse.CREATOR);
        // readValue returns an Object; the cast restores the Long, and a stored null stays null.
        this.deleteTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<GoodChainEntity> CREATOR = new Creator<GoodChainEntity>() {
        @Override
        public GoodChainEntity createFromParcel(Parcel source) {
            return new GoodChainEntity(source);
        }

        @Override
        public GoodChainEntity[] newArray(int size) {
            return new GoodChainEntity[size];
        }
    };
}
