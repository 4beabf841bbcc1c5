/*
 * Holds one chosen value of an item attribute, with ids, names, unit, calculation method and three
 * nullable Integer amounts, and carries it through an Android Parcel. The Integer fields are
 * written with writeValue and read with readValue, which record a type tag for each value, so null
 * survives the trip instead of turning into 0. Their getters substitute 0 for null without
 * touching the stored field. A null set before parcelling is therefore still null afterwards, yet
 * still reads as 0.
 */
package com.telvotra.httpservice.model.response.member;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderItemAttrValueEntity implements Parcelable {

    public OrderItemAttrValueEntity() {
    }

    private String activeSkuDesc;
    private String attrCode;
    private String attrValueId;
    private String attrValueName;
    private String orderItemAttrValueId;
    /**
     * Boxed so that an absent amount can stay null rather than defaulting to 0; sellVolume and
     * totalAmount follow the same rule.
     */
    private Integer saleAmount;
    private Integer sellVolume;
    private Integer totalAmount;
    private String unitName;
    private String calcMethod;

    public String getCalcMethod() {
        return calcMethod;
    }

    public void setCalcMethod(String calcMethod) {
        this.calcMethod = calcMethod;
    }

    public String getActiveSkuDesc() {
        return activeSkuDesc;
    }

    public void setActiveSkuDesc(String activeSkuDesc) {
        this.activeSkuDesc = activeSkuDesc;
    }

    public String getAttrCode() {
        return attrCode;
    }

    public void setAttrCode(String attrCode) {
        this.attrCode = attrCode;
    }

    public String getAttrValueId() {
        return attrValueId;
    }

    public void setAttrValueId(String attrValueId) {
        this.attrValueId = attrValueId;
    }

    public String getAttrValueName() {
        return attrValueName;
    }

    public void setAttrValueName(String attrValueName) {
        this.attrValueName = attrValueName;
    }

    public String getOrderItemAttrValueId() {
        return orderItemAttrValueId;
    }

    public void setOrderItemAttrValueId(String orderItemAttrValueId) {
        this.orderItemAttrValueId = orderItemAttrValueId;
    }

    public Integer getSaleAmount() {
        // The conditional has type int, so a stored null yields 0 and any other value is unboxed
        // and then reboxed; after setSaleAmount(null), getSaleAmount() returns 0 while the field
        // remains null.
        return saleAmount==null?0:saleAmount;
    }

    public void setSaleAmount(Integer saleAmount) {
        this.saleAmount = saleAmount;
    }

    public Integer getSellVolume() {
        // Same null-to-0 substitution as getSaleAmount, applied to sellVolume.
        return sellVolume==null?0:sellVolume;
    }

    public void setSellVolume(Integer sellVolume) {
        this.sellVolume = sellVolume;
    }

    public Integer getTotalAmount() {
        // Same null-to-0 substitution, applied to totalAmount.
        return totalAmount==null?0:totalAmount;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activeSkuDesc);
        dest.writeString(this.attrCode);
        dest.writeString(this.attrValueId);
        dest.writeString(this.attrValueName);
        dest.writeString(this.orderItemAttrValueId);
        // writeValue prefixes each value with a type tag and writes only a null marker for null,
        // so the constructor must read these three with readValue at the same positions.
        dest.writeValue(this.saleAmount);
        dest.writeValue(this.sellVolume);
        dest.writeValue(this.totalAmount);
        dest.writeString(this.unitName);
        // calcMethod is written last, after unitName, and the constructor must read it last too.
        dest.writeString(this.calcMethod);
    }

    protected OrderItemAttrValueEntity(Parcel in) {
        this.activeSkuDesc = in.readString();
        this.attrCode = in.readString();
        this.attrValueId = in.readString();
        this.attrValueName = in.readString();
        this.orderItemAttrValueId = in.readString();
        // readValue returns null for a null marker and an Integer otherwise; the cast throws
        // ClassCastException if some other type was written at this position.
        this.saleAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sellVolume = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unitName = in.readString();
        this.calcMethod = in.readString();
    }

    public static final Parcelable.Creator<OrderItemAttrValueEntity> CREATOR = new Parcelable.Creator<OrderItemAttrValueEntity>() {
        @Override
        public OrderItemAttrValueEntity createFromParcel(Parcel source) {
            return new OrderItemAttrValueEntity(source);
        }

        @Override
        public OrderItemAttrValueEntity[] newArray(int size) {
            return new OrderItemAttrValueEntity[size];
        }
    };
}
