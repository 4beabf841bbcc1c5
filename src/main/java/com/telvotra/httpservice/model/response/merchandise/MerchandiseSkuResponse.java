/*
 * Holds one SKU of a merchandise item: its prices, stock, state and SKU property values. It is
 * parcelled the same way as its parent item. MerchandiseResponse reads each SKU's sellPrice and
 * memberPrice to build its min/max price caches, so these two values set the price range shown for
 * an item. The parcel constructor and writeToParcel must keep the same field order, because values
 * are read back by position.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商品sku信息
 */
public class MerchandiseSkuResponse implements Parcelable {

    private boolean active;                  // 活动中
    private int memberPrice;                 // 会员价
    private int nums;                        // 可售数量
    private int costPrice;                   // 成本价
    private int sellPrice;                   // 销售价
    private String sellState;                // 销售状态
    private int sellVolume;                  // 月销量
    private String skuId;                    // UUID
    private List<MerchandiseSkuValueResponse> skuValues;           // sku属性
    private int weight;                      // 重量， 计重单品使用
    /**
     * Starts at -1 only for the no-argument constructor. The parcel constructor always overwrites
     * it with the written value.
     */
    private int stock = -1;                  // 库存
    private String version;                  // 版本
    /**
     * Boxed so that an absent amount can stay null in the object and in the parcel.
     */
    private Long salesExtractAmount;         //销售拆账金额

    public MerchandiseSkuResponse() {
    }

    /**
     * Returns a primitive long, so a null amount reads as 0. The parent item's getter of the same
     * name returns a boxed Long instead.
     */
    public long getSalesExtractAmount() {
        return salesExtractAmount == null ? 0 : salesExtractAmount;
    }

    public void setSalesExtractAmount(Long salesExtractAmount) {
        this.salesExtractAmount = salesExtractAmount;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(int memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public int getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(int costPrice) {
        this.costPrice = costPrice;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getSellState() {
        return sellState;
    }

    public void setSellState(String sellState) {
        this.sellState = sellState;
    }

    public int getSellVolume() {
        return sellVolume;
    }

    public void setSellVolume(int sellVolume) {
        this.sellVolume = sellVolume;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public List<MerchandiseSkuValueResponse> getSkuValues() {
        return skuValues;
    }

    public void setSkuValues(List<MerchandiseSkuValueResponse> skuValues) {
        this.skuValues = skuValues;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Reads fields in the order writeToParcel writes them. Both methods must change together or
     * later fields shift. skuValues comes back as a new list built through
     * MerchandiseSkuValueResponse.CREATOR.
     */
    protected MerchandiseSkuResponse(Parcel in) {
        active = in.readByte() != 0;
        memberPrice = in.readInt();
        nums = in.readInt();
        costPrice = in.readInt();
        sellPrice = in.readInt();
        sellState = in.readString();
        sellVolume = in.readInt();
        skuId = in.readString();
        skuValues = in.createTypedArrayList(MerchandiseSkuValueResponse.CREATOR);
        weight = in.readInt();
        stock = in.readInt();
        version = in.readString();
        salesExtractAmount = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the parcel constructor. writeValue keeps a null salesExtractAmount as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeInt(memberPrice);
        dest.writeInt(nums);
        dest.writeInt(costPrice);
        dest.writeInt(sellPrice);
        dest.writeString(sellState);
        dest.writeInt(sellVolume);
        dest.writeString(skuId);
        dest.writeTypedList(skuValues);
        dest.writeInt(weight);
        dest.writeInt(stock);
        dest.writeString(version);
        dest.writeValue(salesExtractAmount);
    }

    /**
     * Used by MerchandiseResponse's parcel constructor, through createTypedArrayList, to rebuild
     * its skuList.
     */
    public static final Creator<MerchandiseSkuResponse> CREATOR = new Creator<MerchandiseSkuResponse>() {
        @Override
        public MerchandiseSkuResponse createFromParcel(Parcel in) {
            return new MerchandiseSkuResponse(in);
        }

        @Override
        public MerchandiseSkuResponse[] newArray(int size) {
            return new MerchandiseSkuResponse[size];
        }
    };
}
