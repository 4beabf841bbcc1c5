/*
 * Holds one order line as a Parcelable value object so it can be passed between Android
 * components: identifiers, name, status flags, amounts, weight, and lists of attributes and SKU
 * value IDs. Fields are filled either by setters or by the Parcel constructor. The getters for
 * orderVersion and the Integer amounts return "0" or 0 instead of null. writeToParcel and the
 * protected Parcel constructor must use exactly the same field sequence, and CREATOR rebuilds
 * instances through that constructor, including nested OrderItemAttrEntity objects through their
 * own CREATOR.
 */
package com.telvotra.httpservice.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.telvotra.httpservice.model.response.member.OrderItemAttrEntity;

import java.util.List;

/**
 * desc: 订单菜品实体类
 */
public class OrderItemEntity implements Parcelable {


    /**
     * Prints the raw fields rather than the getters, so an unset orderVersion or amount shows as
     * null here even though its getter reports "0" or 0; weightStatus is not part of this text.
     */
    @Override
    public String toString() {
        return "OrderItemEntity{" +
                "appendDishStatus=" + appendDishStatus +
                ", calcMethod='" + calcMethod + '\'' +
                ", freeDishStatus=" + freeDishStatus +
                ", goodsId='" + goodsId + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", orderItemId='" + orderItemId + '\'' +
                ", orderVersion=" + orderVersion +
                ", packStatus='" + packStatus + '\'' +
                ", remark='" + remark + '\'' +
                ", saleAmount=" + saleAmount +
                ", sellVolume=" + sellVolume +
                ", skuId='" + skuId + '\'' +
                ", tempDishStatus=" + tempDishStatus +
                ", totalAmount=" + totalAmount +
                ", unit='" + unit + '\'' +
                ", weight=" + weight +
                ", itemAttrList=" + itemAttrList +
                ", skuValueIds=" + skuValueIds +
                '}';
    }
    /**称重状态 */
    private String weightStatus;

    /**
     * Returns the stored text unchanged, possibly null; the constant WEIGHT_STATUS_YES holds the
     * value that marks a weighed item.
     */
    public String getWeightStatus() {
        return weightStatus;
    }

    public void setWeightStatus(String weightStatus) {
        this.weightStatus = weightStatus;
    }

    /**
     * Booleans such as this one go into the parcel as a single byte, 1 for true and 0 for false,
     * and any nonzero byte reads back as true.
     */
    private boolean appendDishStatus;
    private String calcMethod;
    private boolean freeDishStatus;
    private String goodsId;
    /**
     * 菜品名称
     */
    private String goodsName;
    private String orderItemId;
    /**
     * 订单版本  默认可以为null
     */
    private String orderVersion;
    private String packStatus;
    private String remark;
    /**
     * 售价（设定）
     */
    private Integer saleAmount;
    /**
     * 售卖数量
     */
    private Integer sellVolume;
    private String skuId;
    private boolean tempDishStatus;
    /**
     * 总金额（信息）
     */
    private Integer totalAmount;
    private String unit;
    /**
     * Kept as Integer so the parcel can carry null; getWeight still reports 0 when it is unset.
     */
    private Integer weight;
    /**
     * Written with writeTypedList and rebuilt with OrderItemAttrEntity.CREATOR, so each element's
     * own parcel layout is embedded in this one; a null list comes back as null.
     */
    private List<OrderItemAttrEntity> itemAttrList;
    private List<String> skuValueIds;

    /**
     * YES-称重商品，NO-普通商品
     */
    public final static String WEIGHT_STATUS_YES = "YES";

    public boolean isAppendDishStatus() {
        return appendDishStatus;
    }

    public void setAppendDishStatus(boolean appendDishStatus) {
        this.appendDishStatus = appendDishStatus;
    }

    public String getCalcMethod() {
        return calcMethod;
    }

    public void setCalcMethod(String calcMethod) {
        this.calcMethod = calcMethod;
    }

    public boolean isFreeDishStatus() {
        return freeDishStatus;
    }

    public void setFreeDishStatus(boolean freeDishStatus) {
        this.freeDishStatus = freeDishStatus;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getOrderVersion() {

        // Treats both null and the empty string as version "0", so callers never see null: a
        // stored "" returns "0" while "3" returns "3". The raw value, not this default, is what
        // goes into the parcel.
        return TextUtils.isEmpty(orderVersion) ? "0" : orderVersion;
    }

    public void setOrderVersion(String orderVersion) {
        this.orderVersion = orderVersion;
    }

    public String getPackStatus() {
        return packStatus;
    }

    public void setPackStatus(String packStatus) {
        this.packStatus = packStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getSaleAmount() {
        // Returns 0 when the amount was never set, so arithmetic on the result cannot hit a null
        // unboxing; setting null again restores this default.
        return saleAmount == null ? 0 : saleAmount;
    }

    public void setSaleAmount(Integer saleAmount) {
        this.saleAmount = saleAmount;
    }

    public Integer getSellVolume() {
        return sellVolume == null ? 0 : sellVolume;
    }

    public void setSellVolume(Integer sellVolume) {
        this.sellVolume = sellVolume;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public boolean isTempDishStatus() {
        return tempDishStatus;
    }

    public void setTempDishStatus(boolean tempDishStatus) {
        this.tempDishStatus = tempDishStatus;
    }

    public Integer getTotalAmount() {
        return totalAmount == null ? 0 : totalAmount;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Integer getWeight() {
        // Same null-to-0 default as the amount getters: an item with no weight reports 0.
        return weight == null ? 0 : weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public List<OrderItemAttrEntity> getItemAttrList() {
        return itemAttrList;
    }

    public void setItemAttrList(List<OrderItemAttrEntity> itemAttrList) {
        this.itemAttrList = itemAttrList;
    }

    public List<String> getSkuValueIds() {
        return skuValueIds;
    }

    public void setSkuValueIds(List<String> skuValueIds) {
        this.skuValueIds = skuValueIds;
    }


    public OrderItemEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format. The Parcel constructor must read each value back at
        // the same position, so adding, removing or reordering a field means changing both methods
        // together. weightStatus sits after weight and before the two lists.
        dest.writeByte(this.appendDishStatus ? (byte) 1 : (byte) 0);
        dest.writeString(this.calcMethod);
        dest.writeByte(this.freeDishStatus ? (byte) 1 : (byte) 0);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.orderItemId);
        dest.writeString(this.orderVersion);
        dest.writeString(this.packStatus);
        dest.writeString(this.remark);
        // writeValue tags the value with its type, so a null Integer survives the round trip
        // instead of becoming 0.
        dest.writeValue(this.saleAmount);
        dest.writeValue(this.sellVolume);
        dest.writeString(this.skuId);
        dest.writeByte(this.tempDishStatus ? (byte) 1 : (byte) 0);
        dest.writeValue(this.totalAmount);
        dest.writeString(this.unit);
        dest.writeValue(this.weight);
        dest.writeString(this.weightStatus);
        dest.writeTypedList(this.itemAttrList);
        dest.writeStringList(this.skuValueIds);
    }

    protected OrderItemEntity(Parcel in) {
        // Mirrors writeToParcel step for step; a mismatch would shift every later read onto the
        // wrong bytes.
        this.appendDishStatus = in.readByte() != 0;
        this.calcMethod = in.readString();
        this.freeDishStatus = in.readByte() != 0;
        this.goodsId = in.readString();
        this.goodsName = in.readString();
        this.orderItemId = in.readString();
        this.orderVersion = in.readString();
        this.packStatus = in.readString();
        this.remark = in.readString();
        // Casts the tagged value back to Integer; the result is null when null was written.
        this.saleAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sellVolume = (Integer) in.readValue(Integer.class.getClassLoader());
        this.skuId = in.readString();
        this.tempDishStatus = in.readByte() != 0;
        this.totalAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unit = in.readString();
        this.weight = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weightStatus=in.readString();
        this.itemAttrList = in.createTypedArrayList(OrderItemAttrEntity.CREATOR);
        this.skuValueIds = in.createStringArrayList();
    }

    /**
     * Android calls this to rebuild items from a parcel, for example when a list of them is read
     * back with createTypedArrayList.
     */
    public static final Parcelable.Creator<OrderItemEntity> CREATOR = new Parcelable.Creator<OrderItemEntity>() {
        @Override
        public OrderItemEntity createFromParcel(Parcel source) {
            return new OrderItemEntity(source);
        }

        @Override
        public OrderItemEntity[] newArray(int size) {
            return new OrderItemEntity[size];
        }
    };
}
