/*
 * Describes one discount on an order: its benefit amount, name, orderId and orderNo, shopId,
 * status, type and typeNode. It is a Parcelable bean whose writeToParcel and Parcel constructor
 * share a fixed order of eight fields. The nullable benefitAmount goes through writeValue so that
 * null survives parcelling, while getBenefitAmount reports null as 0. CREATOR lets the platform
 * rebuild instances.
 */
package com.telvotra.httpservice.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDiscountEntity implements Parcelable {
    @Override
    public String toString() {
        // Shows the raw benefitAmount, so null appears here where the getter would report 0.
        return "OrderDiscountEntity{"
                + "benefitAmount="
                + benefitAmount
                + ", name='"
                + name
                + '\''
                + ", orderId='"
                + orderId
                + '\''
                + ", orderNo='"
                + orderNo
                + '\''
                + ", shopId='"
                + shopId
                + '\''
                + ", status='"
                + status
                + '\''
                + ", type='"
                + type
                + '\''
                + ", typeNode='"
                + typeNode
                + '\''
                + '}';
    }

    public Integer getBenefitAmount() {
        // Returns 0 for a missing amount, so a zero-benefit discount and an unset one look the
        // same to callers of this getter.
        return benefitAmount == null ? 0 : benefitAmount;
    }

    public void setBenefitAmount(Integer benefitAmount) {
        this.benefitAmount = benefitAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeNode() {
        return typeNode;
    }

    public void setTypeNode(String typeNode) {
        this.typeNode = typeNode;
    }

    public OrderDiscountEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // benefitAmount comes first through writeValue, then seven strings; the Parcel constructor
        // must follow this exact sequence, or string values shift into the wrong fields.
        dest.writeValue(this.benefitAmount);
        dest.writeString(this.name);
        dest.writeString(this.orderId);
        dest.writeString(this.orderNo);
        dest.writeString(this.shopId);
        dest.writeString(this.status);
        dest.writeString(this.type);
        dest.writeString(this.typeNode);
    }

    protected OrderDiscountEntity(Parcel in) {
        // The Integer cast keeps null when null was written; status, type and typeNode come back
        // as raw strings with no checks.
        this.benefitAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.orderId = in.readString();
        this.orderNo = in.readString();
        this.shopId = in.readString();
        this.status = in.readString();
        this.type = in.readString();
        this.typeNode = in.readString();
    }

    public static final Parcelable.Creator<OrderDiscountEntity> CREATOR = new Parcelable.Creator<OrderDiscountEntity>() {
        @Override
        public OrderDiscountEntity createFromParcel(Parcel source) {
            return new OrderDiscountEntity(source);
        }

        @Override
        public OrderDiscountEntity[] newArray(int size) {
            return new OrderDiscountEntity[size];
        }
    };

    /**
     * Boxed, so a missing amount can be told apart in the parcel and in toString, though not
     * through getBenefitAmount.
     */
    private Integer benefitAmount;
    private String name;
    private String orderId;
    private String orderNo;
    private String shopId;
    private String status;
    private String type;
    private String typeNode;
}
