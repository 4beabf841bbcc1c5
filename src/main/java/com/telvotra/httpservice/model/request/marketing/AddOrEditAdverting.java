/*
 * Hot-sale ad add/edit payload that is also Parcelable, so it can be passed between Android
 * components inside an Intent or Bundle. writeToParcel and the Parcel constructor must handle the
 * four fields in the same order and with the same types. CREATOR is the static hook Android uses
 * to rebuild instances.
 */
package com.telvotra.httpservice.model.request.marketing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 营销活动 -> 热卖广告
 * 新增自定义广告 或者 编辑自定义广告
 */
public class AddOrEditAdverting implements Parcelable {
    /**
     * 热卖广告ID
     */
    private long hotSaleAdDetailId;
    /**
     * 广告名
     */
    private String adName;
    /**
     * 菜品ID
     */
    private String goodsId;
    /**
     * 媒体信息表ID
     */
    private long mediaId;

    /**
     * Both IDs start at 0 and both strings at null.
     */
    public AddOrEditAdverting() {

    }

    /**
     * goodsId is a String, while the ad and media IDs are longs.
     */
    public AddOrEditAdverting(long hotSaleAdDetailId, String adName, String goodsId, long mediaId) {
        this.hotSaleAdDetailId = hotSaleAdDetailId;
        this.adName = adName;
        this.goodsId = goodsId;
        this.mediaId = mediaId;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public long getMediaId() {
        return mediaId;
    }

    public void setMediaId(long mediaId) {
        this.mediaId = mediaId;
    }

    public long getHotSaleAdDetailId() {
        return hotSaleAdDetailId;
    }

    public void setHotSaleAdDetailId(long hotSaleAdDetailId) {
        this.hotSaleAdDetailId = hotSaleAdDetailId;
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is long, String, String, long. The Parcel constructor must read in
        // exactly this order, or the values land in the wrong fields.
        dest.writeLong(this.hotSaleAdDetailId);
        dest.writeString(this.adName);
        dest.writeString(this.goodsId);
        dest.writeLong(this.mediaId);
    }

    /**
     * Reads in the same order as writeToParcel. Because it is protected, outside code rebuilds
     * instances through CREATOR.
     */
    protected AddOrEditAdverting(Parcel in) {
        this.hotSaleAdDetailId = in.readLong();
        this.adName = in.readString();
        this.goodsId = in.readString();
        this.mediaId = in.readLong();
    }

    /**
     * Android finds this static field by name when it unparcels. newArray supplies typed arrays
     * for Parcelable arrays.
     */
    public static final Parcelable.Creator<AddOrEditAdverting> CREATOR = new Parcelable.Creator<AddOrEditAdverting>() {
        @Override
        public AddOrEditAdverting createFromParcel(Parcel source) {
            return new AddOrEditAdverting(source);
        }

        @Override
        public AddOrEditAdverting[] newArray(int size) {
            return new AddOrEditAdverting[size];
        }
    };
}
