/*
 * Describes one advertisement entry: its name, the linked goods name and status, media, detail and
 * shop ids, a sort position, an optional nested MerchandiseResponse, and a selection flag. The
 * class only stores values. writeToParcel and the Parcel constructor move all nine fields and nest
 * the goods object through its own Parcelable form, and toString builds a readable dump of the
 * entry.
 */
package com.telvotra.httpservice.model.response.marketing;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

/**
 * 美味广告详情返回
 */

public class AdvertingDetailsResponse implements Parcelable {
    private String adName;//广告名字
    private String goodsName;//商品名字
    private long mediaId;//媒体ID
    private int goodsStatus;//商品状态：0在售，1下架
    private long hotSaleAdDetailId;//热销广告详情ID
    private long shopId;//店铺id
    private int sort;//排序

    /**
     * Named values for goodsStatus, with 0 for online and 1 for offline. Nothing in this class
     * checks that goodsStatus holds one of them.
     */
    public static final int GOODS_STATUS_EFFECTIVE = 0;//上线
    public static final int GOODS_STATUS_LOSE_EFFICACY = 1;//下线

    public void setMediaId(long mediaId) {
        this.mediaId = mediaId;
    }

    public MerchandiseResponse getGoods() {
        return goods;
    }

    public void setGoods(MerchandiseResponse goods) {
        this.goods = goods;
    }

    /**
     * Declared after the methods that use it, which Java allows. It may be null, and both the
     * parcel code and toString accept that.
     */
    private MerchandiseResponse goods;//商品Response信息
    private boolean isSelected = false;


    public AdvertingDetailsResponse() {
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public long getHotSaleAdDetailId() {
        return hotSaleAdDetailId;
    }

    public void setHotSaleAdDetailId(long hotSaleAdDetailId) {
        this.hotSaleAdDetailId = hotSaleAdDetailId;
    }

    public long getMediaId() {
        return mediaId;
    }

    public long getShopId() {
        return shopId;
    }

    /**
     * Takes an int and widens it into the long field, so an id above Integer.MAX_VALUE cannot be
     * set through this setter, although such an id can still arrive through the parcel.
     */
    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    @Override
    public String toString() {
        // Prints every field except sort. goods is printed through its own toString, or as null
        // when it is absent.
        return "AdvertingDetailsResponse{" +
                "adName='" + adName + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsStatus=" + goodsStatus +
                ", hotSaleAdDetailId=" + hotSaleAdDetailId +
                ", mediaId=" + mediaId +
                ", shopId=" + shopId +
                ", goods=" + goods +
                ", isSelected=" + isSelected +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order: two strings, an int, three longs,
        // the nested goods, the selection byte, then sort. The Parcel constructor repeats this
        // order exactly.
        dest.writeString(this.adName);
        dest.writeString(this.goodsName);
        dest.writeInt(this.goodsStatus);
        dest.writeLong(this.hotSaleAdDetailId);
        dest.writeLong(this.mediaId);
        dest.writeLong(this.shopId);
        // writeParcelable also records the class name of goods so the reader can recreate it, and
        // a null goods is written as a null marker.
        dest.writeParcelable(this.goods, flags);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sort);
    }

    protected AdvertingDetailsResponse(Parcel in) {
        this.adName = in.readString();
        this.goodsName = in.readString();
        this.goodsStatus = in.readInt();
        this.hotSaleAdDetailId = in.readLong();
        this.mediaId = in.readLong();
        this.shopId = in.readLong();
        // MerchandiseResponse's class loader is passed so the nested class can be found even when
        // the reader's default loader does not know it. The call returns null when null was
        // written.
        this.goods = in.readParcelable(MerchandiseResponse.class.getClassLoader());
        this.isSelected = in.readByte() != 0;
        this.sort = in.readInt();
    }

    public static final Parcelable.Creator<AdvertingDetailsResponse> CREATOR = new Parcelable.Creator<AdvertingDetailsResponse>() {
        @Override
        public AdvertingDetailsResponse createFromParcel(Parcel source) {
            return new AdvertingDetailsResponse(source);
        }

        @Override
        public AdvertingDetailsResponse[] newArray(int size) {
            return new AdvertingDetailsResponse[size];
        }
    };
}
