/*
 * Holds one display item of an order's details, with its texts, sell count, goods details, item
 * type and optional OrderInfo, and lets it pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.telvotra.httpservice.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvotra.httpservice.constant.EnumOrder;
import com.telvotra.httpservice.model.response.order.OrderInfo;

public class OrderDetailsItemModel implements Parcelable {
    //item 显示内容
    private String itemExplain;
    private String itemContent;
    private String sellNum;
    private String goodsDetails;
    private EnumOrder.OrderItemShow itemType;

    private OrderInfo orderInfo;

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getItemExplain() {
        return itemExplain;
    }

    public void setItemExplain(String itemExplain) {
        this.itemExplain = itemExplain;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public String getSellNum() {
        return sellNum;
    }

    public void setSellNum(String sellNum) {
        this.sellNum = sellNum;
    }

    public String getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(String goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    public EnumOrder.OrderItemShow getItemType() {
        return itemType;
    }

    public void setItemType(EnumOrder.OrderItemShow itemType) {
        this.itemType = itemType;
    }

    /**
     * Sets five fields but leaves orderInfo null; use setOrderInfo to attach it.
     */
    public OrderDetailsItemModel(String itemExplain, String itemContent, String sellNum, String goodsDetails, EnumOrder.OrderItemShow itemType) {
        this.itemExplain = itemExplain;
        this.itemContent = itemContent;
        this.sellNum = sellNum;
        this.goodsDetails = goodsDetails;
        this.itemType = itemType;
    }

    public OrderDetailsItemModel() {
    }

    @Override
    public int describeContents() {
        // Returning 0 flags no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemExplain);
        dest.writeString(this.itemContent);
        dest.writeString(this.sellNum);
        dest.writeString(this.goodsDetails);
        // The enum is stored as its ordinal, with -1 meaning null. For example, the third
        // OrderItemShow constant is written as 2, so the reading side needs the same constant
        // order.
        dest.writeInt(this.itemType == null ? -1 : this.itemType.ordinal());
        // Nested OrderInfo is written last with the same flags, and the reading side also reads it
        // last.
        dest.writeParcelable(this.orderInfo, flags);
    }

    protected OrderDetailsItemModel(Parcel in) {
        this.itemExplain = in.readString();
        this.itemContent = in.readString();
        this.sellNum = in.readString();
        this.goodsDetails = in.readString();
        int tmpItemType = in.readInt();
        // A -1 restores null; any other value indexes values(), so an ordinal outside the enum's
        // range throws ArrayIndexOutOfBoundsException.
        this.itemType = tmpItemType == -1 ? null : EnumOrder.OrderItemShow.values()[tmpItemType];
        // OrderInfo's class loader lets the Parcel locate that class when rebuilding the nested
        // object.
        this.orderInfo = in.readParcelable(OrderInfo.class.getClassLoader());
    }

    /**
     * Android finds this factory through the field name CREATOR; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<OrderDetailsItemModel> CREATOR = new Parcelable.Creator<OrderDetailsItemModel>() {
        @Override
        public OrderDetailsItemModel createFromParcel(Parcel source) {
            return new OrderDetailsItemModel(source);
        }

        @Override
        public OrderDetailsItemModel[] newArray(int size) {
            return new OrderDetailsItemModel[size];
        }
    };
}
