/*
 * Describes one attribute attached to an ordered item, with its code, ids, name and the list of
 * chosen values, and carries it through an Android Parcel. The value list is written with
 * writeTypedList and restored with createTypedArrayList using OrderItemAttrValueEntity.CREATOR.
 * Each value is therefore parcelled by that class's own methods, in the order this class fixes.
 */
package com.telvotra.httpservice.model.response.member;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderItemAttrEntity implements Parcelable {

    private String attrCode;
    private String attrId;
    private String attrName;
    private String orderItemAttrId;
    /**
     * Declared as a List, but after unparcelling it is always an ArrayList or null, whatever List
     * type was set beforehand.
     */
    private List<OrderItemAttrValueEntity> itemAttrValueList;

    @Override
    public String toString() {
        // The value list prints through each element's toString; OrderItemAttrValueEntity does not
        // override it, so its entries show as class name and hash code.
        return "OrderItemAttrEntity{" +
                "attrCode='" + attrCode + '\'' +
                ", attrId='" + attrId + '\'' +
                ", attrName='" + attrName + '\'' +
                ", orderItemAttrId='" + orderItemAttrId + '\'' +
                ", itemAttrValueList=" + itemAttrValueList +
                '}';
    }

    public String getAttrCode() {
        return attrCode;
    }

    public void setAttrCode(String attrCode) {
        this.attrCode = attrCode;
    }

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getOrderItemAttrId() {
        return orderItemAttrId;
    }

    public void setOrderItemAttrId(String orderItemAttrId) {
        this.orderItemAttrId = orderItemAttrId;
    }

    public List<OrderItemAttrValueEntity> getItemAttrValueList() {
        return itemAttrValueList;
    }

    public void setItemAttrValueList(List<OrderItemAttrValueEntity> itemAttrValueList) {
        this.itemAttrValueList = itemAttrValueList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attrCode);
        dest.writeString(this.attrId);
        dest.writeString(this.attrName);
        dest.writeString(this.orderItemAttrId);
        // A null list is written as length -1 and comes back as null; an empty list comes back as
        // an empty ArrayList.
        dest.writeTypedList(this.itemAttrValueList);
    }

    public OrderItemAttrEntity() {
    }

    /**
     * Reads the four strings and then the list in the order writeToParcel wrote them; moving any
     * single read breaks the alignment for everything after it.
     */
    protected OrderItemAttrEntity(Parcel in) {
        this.attrCode = in.readString();
        this.attrId = in.readString();
        this.attrName = in.readString();
        this.orderItemAttrId = in.readString();
        this.itemAttrValueList = in.createTypedArrayList(OrderItemAttrValueEntity.CREATOR);
    }

    public static final Creator<OrderItemAttrEntity> CREATOR = new Creator<OrderItemAttrEntity>() {
        @Override
        public OrderItemAttrEntity createFromParcel(Parcel source) {
            return new OrderItemAttrEntity(source);
        }

        @Override
        public OrderItemAttrEntity[] newArray(int size) {
            return new OrderItemAttrEntity[size];
        }
    };
}
